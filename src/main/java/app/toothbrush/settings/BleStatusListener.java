/*
 * Provides one shared two-argument callback that takes a BLE device and a send status, does
 * nothing with either, and returns Unit.
 */
package app.toothbrush.settings;

import com.clj.fastble.data.BleDevice;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Callback that ignores the result of a send.
public final class BleStatusListener extends Lambda implements Function2 {
    public static final BleStatusListener INSTANCE = new BleStatusListener();

    public BleStatusListener() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice device = (BleDevice) obj;
        // A null status throws here, while the device is only cast, so a null device passes
        // through.
        Intrinsics.checkNotNullParameter((SendStatus) obj2, "status");
        return Unit.INSTANCE;
    }
}
