/*
 * Packs a BLE device, an int mode and a DeviceClockState into a one-argument Kotlin function.
 * Applying it to a BleEventListener passes all three, in that order, to onEventAlert, then returns
 * Unit.
 */
package app.ble.device;

import app.ble.callback.BleEventListener;
import app.device.DeviceClockState;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceSettingLambda extends Lambda implements Function1 {
    public final BleDevice device;
    public final int mode;
    public final DeviceClockState callback;

    public DeviceSettingLambda(BleDevice device, int mode, DeviceClockState callback) {
        super(1);
        this.device = device;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // An argument that is not a BleEventListener fails here with a ClassCastException.
        BleEventListener it = (BleEventListener) p1;
        // A null listener fails here with Kotlin's null-parameter exception before onEventAlert
        // runs.
        Intrinsics.checkNotNullParameter(it, "it");
        it.onEventAlert(this.device, this.mode, this.callback);
        return Unit.INSTANCE;
    }
}
