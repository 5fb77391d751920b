/*
 * Function1 that, when applied to a BleStatusListener, calls onDeviceDetail with the BleDevice and
 * DeviceParams captured at construction, so one payload can be handed to many listeners.
 */
package app.ble.device;

import app.ble.callback.BleStatusListener;
import app.device.DeviceParams;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceCallbackLambda extends Lambda implements Function1 {
    public final BleDevice device;
    public final DeviceParams callback;

    public DeviceCallbackLambda(BleDevice device, DeviceParams callback) {
        super(1);
        this.device = device;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any argument that is not a BleStatusListener throws ClassCastException, and null fails
        // the Kotlin parameter check.
        BleStatusListener it = (BleStatusListener) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        it.onDeviceDetail(this.device, this.callback);
        return Unit.INSTANCE;
    }
}
