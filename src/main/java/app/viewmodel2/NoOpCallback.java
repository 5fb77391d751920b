/*
 * Provides one shared two-argument callback that takes a code and a message, does nothing with
 * them and returns Unit.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function2 {
    public static final NoOpCallback INSTANCE =
            new NoOpCallback();

    public NoOpCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object code, Object msg) {
        // Result code and message are accepted but ignored.
        Integer resultCode = (Integer) code;
        String message = (String) msg;
        return Unit.INSTANCE;
    }
}
