/*
 * A Function1 that ListenerRegistry.forEachListener applies to each registered BleGattListener
 * when a connection fails or drops. Each call passes the captured device, which may be null, to
 * onGattDevice.
 */
package app.ble2;

import com.clj.fastble.data.BleDevice;

import app.ble.callback.BleGattListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NotifyListenerAction extends Lambda implements Function1 {
    public final BleDevice device;

    public NotifyListenerAction(BleDevice bleDevice) {
        super(1);
        this.device = bleDevice;
    }

    @Override
    public final Object invoke(Object obj) {
        BleGattListener listener = (BleGattListener) obj;
        Intrinsics.checkNotNullParameter(listener, "item");
        listener.onGattDevice(this.device);
        return Unit.INSTANCE;
    }
}
