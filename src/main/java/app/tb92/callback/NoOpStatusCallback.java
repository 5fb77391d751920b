/*
 * Two-argument status callback that ignores the device, checks only that the status is non-null,
 * and returns Unit.
 */
package app.tb92.callback;

import com.clj.fastble.data.BleDevice;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpStatusCallback extends Lambda implements Function2 {
    /**
     * Shared stateless instance, so callers need not allocate one per send.
     */
    public static final NoOpStatusCallback INSTANCE = new NoOpStatusCallback();
    public NoOpStatusCallback() {
        super(2);
    }

@Override
    public final Object invoke(Object p1, Object p2) {
BleDevice bleDevice = (BleDevice) p1;
        Intrinsics.checkNotNullParameter((SendStatus) p2, "status");
        return Unit.INSTANCE;

}
}
