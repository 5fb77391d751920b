/*
 * Single-argument Kotlin function bound to one BleDevice. Its invoke casts the argument to
 * BleGattListener, calls onGattDevice with that device and returns Unit; onNotifySuccess passes it
 * to forEachListener.
 */
package app.ble2;

import app.ble.callback.BleGattListener;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NotifySuccessAction extends Lambda implements Function1 {
    public final BleDevice device;

    public NotifySuccessAction(BleDevice device) {
        super(1);
        this.device = device;
    }

    @Override
    public final Object invoke(Object obj) {
        BleGattListener callback = (BleGattListener) obj;
        callback.onGattDevice(this.device);
        return Unit.INSTANCE;
    }
}
