/*
 * Function1 that, when applied to a BleEventListener, calls onEventRecord with the stored
 * BleDevice, string value and Tc51DeviceSettings, so each listener receives the same three values.
 */
package app.ble.device;

import app.ble.callback.BleEventListener;
import app.device.Tc51DeviceSettings;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceStringConfigLambda extends Lambda implements Function1 {
    public final BleDevice device;
    public final String value;
    public final Tc51DeviceSettings callback;

    public DeviceStringConfigLambda(BleDevice device, String value, Tc51DeviceSettings callback) {
        super(1);
        this.device = device;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any argument that is not a BleEventListener throws ClassCastException, and null fails
        // the Kotlin parameter check before the listener is called.
        BleEventListener it = (BleEventListener) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        it.onEventRecord(this.device, this.value, this.callback);
        return Unit.INSTANCE;
    }
}
