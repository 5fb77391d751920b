/*
 * Calls the manager's checkTimeout when the 3.5-second timer started by the request-status handler
 * runs out, which starts the retry chain.
 */
package app.ble;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RetryAction extends Lambda implements Function0 {
    public final FileUpdateManager manager;

    public RetryAction(FileUpdateManager fileUpdateManager) {
        super(0);
        this.manager = fileUpdateManager;
    }

    @Override
    public final Object invoke() {
        this.manager.checkTimeout();
        return Unit.INSTANCE;
    }
}
