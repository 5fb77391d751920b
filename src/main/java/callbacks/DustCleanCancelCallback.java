/*
 * Shared completion callback for the dust-clean cancel send. It ignores both the device and the
 * status and always returns Unit.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DustCleanCancelCallback extends Lambda implements Function2 {
    public static final DustCleanCancelCallback INSTANCE = new DustCleanCancelCallback();

    public DustCleanCancelCallback() {
        super(2);
    }

    @Override
    public final Object invoke(Object device, Object status) {
        // The send result is ignored
        return Unit.INSTANCE;
    }
}
