/*
 * Function1 that, when applied to a BleEventListener, calls onEventText with the stored BleDevice,
 * string value and DeviceSettings, giving every listener it visits the same three values.
 */
package app.ble.device;

import app.ble.callback.BleEventListener;
import app.device.DeviceSettings;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceStringQueryLambda extends Lambda implements Function1 {
    public final BleDevice device;
    public final String value;
    public final DeviceSettings callback;

    public DeviceStringQueryLambda(BleDevice device, String value, DeviceSettings callback) {
        super(1);
        this.device = device;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any argument that is not a BleEventListener throws ClassCastException, and null fails
        // the Kotlin parameter check before the call.
        BleEventListener it = (BleEventListener) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        it.onEventText(this.device, this.value, this.callback);
        return Unit.INSTANCE;
    }
}
