/*
 * Function1 that, when applied to a BleEventListener, calls onEventResult with the stored
 * BleDevice and DeviceStatus, so each listener it visits receives the same pair.
 */
package app.ble.device;

import app.ble.callback.BleEventListener;
import app.device.DeviceStatus;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceCommandLambda extends Lambda implements Function1 {
    public final BleDevice device;
    public final DeviceStatus request;

    public DeviceCommandLambda(BleDevice device, DeviceStatus request) {
        super(1);
        this.device = device;
        this.request = request;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any argument that is not a BleEventListener throws ClassCastException, and null fails
        // the null check before the call.
        BleEventListener it = (BleEventListener) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        it.onEventResult(this.device, this.request);
        return Unit.INSTANCE;
    }
}
