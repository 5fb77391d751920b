/*
 * Shared completion callback for the HS51 mode frame send. It drops both arguments, including the
 * failure call made when no device is connected, and returns Unit.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HdModeSendCallback extends Lambda implements Function2 {
    public static final HdModeSendCallback INSTANCE = new HdModeSendCallback();

    public HdModeSendCallback() {
        super(2);
    }

    @Override
    public final Object invoke(Object device, Object status) {
        // The send result is ignored
        return Unit.INSTANCE;
    }
}
