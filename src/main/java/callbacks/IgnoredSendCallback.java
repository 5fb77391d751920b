/*
 * Shared completion callback of two arguments that discards the device and the send status and
 * returns Unit.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IgnoredSendCallback extends Lambda implements Function2 {
    public static final IgnoredSendCallback INSTANCE = new IgnoredSendCallback();

    public IgnoredSendCallback() {
        super(2);
    }

    @Override
    public final Object invoke(Object device, Object status) {
        // The send result is ignored
        return Unit.INSTANCE;
    }
}
