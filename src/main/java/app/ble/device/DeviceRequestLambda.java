/*
 * Captures a BLE device and its appliance settings as a one-argument Kotlin function. Applying it
 * to a BleStatusListener hands both values to that listener's onDeviceResult and returns Unit.
 */
package app.ble.device;

import app.ble.callback.BleStatusListener;
import app.device.ApplianceSettings;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceRequestLambda extends Lambda implements Function1 {
    public final BleDevice device;
    public final ApplianceSettings request;

    public DeviceRequestLambda(BleDevice device, ApplianceSettings request) {
        // Arity 1 tells the Kotlin runtime that invoke takes exactly one argument.
        super(1);
        this.device = device;
        this.request = request;
    }

    @Override
    public final Object invoke(Object p1) {
        BleStatusListener it = (BleStatusListener) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        it.onDeviceResult(this.device, this.request);
        return Unit.INSTANCE;
    }
}
