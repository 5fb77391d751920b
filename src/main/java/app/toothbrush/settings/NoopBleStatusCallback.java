/*
 * A shared, stateless BLE send-status callback that accepts a device and a SendStatus and returns
 * Unit without acting on either.
 */
package app.toothbrush.settings;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoopBleStatusCallback extends Lambda implements Function2 {
    /**
     * There is a single instance; it holds no state, so one object can serve any number of sends.
     */
    public static final NoopBleStatusCallback INSTANCE = new NoopBleStatusCallback();

    public NoopBleStatusCallback() {
        super(2);
    }

    // The send result is ignored.
    @Override
    public Object invoke(Object obj, Object obj2) {
        // Only the status is cast and null-checked, so a null or non-SendStatus status throws; the
        // first argument is not checked.
        Intrinsics.checkNotNullParameter((SendStatus) obj2, "status");
        return Unit.INSTANCE;
    }
}
