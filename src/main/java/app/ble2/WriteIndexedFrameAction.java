/*
 * Lambda that reports a device, a caller-supplied index and byte 8 of a stored frame through a
 * listener's onGattChange.
 */
package app.ble2;

import kotlin.Unit;

import app.ble.callback.BleGattListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.clj.fastble.data.BleDevice;

public final class WriteIndexedFrameAction extends Lambda implements Function1 {
    public final BleDevice device;
    public final int index;
    public final byte[] data;

    public WriteIndexedFrameAction(BleDevice device, int i, byte[] bArr) {
        super(1);
        this.device = device;
        this.index = i;
        this.data = bArr;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        BleGattListener bleGattListener = (BleGattListener) obj;
        Intrinsics.checkNotNullParameter(bleGattListener, "it");
        // This reads a later byte than the sibling actions, so the frame must hold at least 9
        // bytes. A frame of exactly 7 or 8 bytes would throw ArrayIndexOutOfBoundsException.
        bleGattListener.onGattChange(this.device, this.index, this.data[8]);
        return Unit.INSTANCE;
    }
}
