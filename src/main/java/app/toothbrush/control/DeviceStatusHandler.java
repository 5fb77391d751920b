/*
 * Shared callback for BLE sends whose outcome needs no reaction: it only requires a non-null
 * status and returns Unit.
 */
package app.toothbrush.control;

import com.clj.fastble.data.BleDevice;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceStatusHandler extends Lambda implements Function2 {
    /**
     * Single stateless instance, so callers can reuse it instead of allocating one per send.
     */
    public static final DeviceStatusHandler INSTANCE = new DeviceStatusHandler();

    public DeviceStatusHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        Intrinsics.checkNotNullParameter((SendStatus) obj2, "status");
        return Unit.INSTANCE;
    }
}
