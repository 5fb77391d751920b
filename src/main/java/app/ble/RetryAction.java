package app.ble;

import kotlin.Unit;

/**
 * Runs when the 3.5 s timer fires and hands control to checkTimeout.
 */
public final class RetryAction extends pd.k_2 implements od.a_2 {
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
