/*
 * Lambda that hands a stored BleDevice to a listener's onGattDevice. It is the counterpart of
 * ClearTaskAction, which passes null instead.
 */
package app.ble2;

import kotlin.Unit;

import app.ble.callback.BleGattListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.clj.fastble.data.BleDevice;

public final class SetDeviceAction extends Lambda implements Function1 {
    public final BleDevice device;

    public SetDeviceAction(BleDevice device) {
        super(1);
        this.device = device;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        BleGattListener listener = (BleGattListener) obj;
        Intrinsics.checkNotNullParameter(listener, "item");
        // The stored device may itself be null, because the constructor does not check it.
        listener.onGattDevice(this.device);
        return Unit.INSTANCE;
    }
}
