/*
 * Stateless two-argument function object for BLE send results. It is shared through one static
 * instance, so callers need not allocate a new one.
 */
package app.ble.status;

import app.ble2.SendStatus;

import kotlin.Unit;

import com.clj.fastble.data.BleDevice;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Send-status callback that only validates its arguments and ignores the result.
public final class BleStatusIgnore extends Lambda implements Function2 {
    public static final BleStatusIgnore instance = new BleStatusIgnore();

    public BleStatusIgnore() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BleDevice device = (BleDevice) p1;
        // A null status throws here; a null device passes the cast without a check and is never
        // read.
        Intrinsics.checkNotNullParameter((SendStatus) p2, "status");
        return Unit.INSTANCE;
    }
}
