/*
 * Lambda that reports a device together with byte 6 of a stored frame through a listener's
 * onGattState.
 */
package app.ble2;

import kotlin.Unit;

import app.ble.callback.BleGattListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.clj.fastble.data.BleDevice;

public final class WriteByteAction extends Lambda implements Function1 {
    public final BleDevice device;
    public final byte[] data;

    public WriteByteAction(BleDevice device, byte[] data) {
        super(1);
        this.device = device;
        this.data = data;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        BleGattListener bleGattListener = (BleGattListener) obj;
        Intrinsics.checkNotNullParameter(bleGattListener, "it");
        // The frame needs at least 7 bytes; a shorter array throws ArrayIndexOutOfBoundsException
        // instead of notifying the listener.
        bleGattListener.onGattState(this.device, this.data[6]);
        return Unit.INSTANCE;
    }
}
