/*
 * Lambda that reports a device, byte 6 of a stored frame and a name string through a listener's
 * onGattError.
 */
package app.ble2;

import kotlin.Unit;

import app.ble.callback.BleGattListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.clj.fastble.data.BleDevice;

public final class WriteFrameAction extends Lambda implements Function1 {
    public final BleDevice device;
    public final byte[] data;
    public final String name;

    /**
     * The constructor takes the name before the byte array, while onGattError receives the byte
     * before the name.
     */
    public WriteFrameAction(BleDevice device, String str, byte[] bArr) {
        super(1);
        this.device = device;
        this.data = bArr;
        this.name = str;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        BleGattListener bleGattListener = (BleGattListener) obj;
        Intrinsics.checkNotNullParameter(bleGattListener, "it");
        // A frame shorter than 7 bytes throws ArrayIndexOutOfBoundsException here.
        bleGattListener.onGattError(this.device, this.data[6], this.name);
        return Unit.INSTANCE;
    }
}
