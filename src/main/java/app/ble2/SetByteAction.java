/*
 * Lambda that passes byte 6 of a stored frame to a BleGattListener's onGattStatus. The device
 * argument of the constructor is accepted but not kept.
 */
package app.ble2;

import kotlin.Unit;

import app.ble.callback.BleGattListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.clj.fastble.data.BleDevice;

public final class SetByteAction extends Lambda implements Function1 {
    public final byte[] data;

    public SetByteAction(BleDevice bleDevice, byte[] data) {
        super(1);
        this.data = data;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        BleGattListener bleGattListener = (BleGattListener) obj;
        Intrinsics.checkNotNullParameter(bleGattListener, "it");
        // The array must hold at least 7 bytes; a shorter one throws
        // ArrayIndexOutOfBoundsException here.
        bleGattListener.onGattStatus(this.data[6]);
        return Unit.INSTANCE;
    }
}
