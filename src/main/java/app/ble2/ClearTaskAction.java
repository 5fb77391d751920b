/*
 * A stateless single-argument lambda that clears a BleGattListener's current device by passing
 * null to onGattDevice. The shared INSTANCE can be reused for every listener because it holds no
 * fields.
 */
package app.ble2;

import kotlin.Unit;

import app.ble.callback.BleGattListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ClearTaskAction extends Lambda implements Function1 {
    public static final ClearTaskAction INSTANCE = new ClearTaskAction();

    public ClearTaskAction() {
        super(1);
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        BleGattListener listener = (BleGattListener) obj;
        Intrinsics.checkNotNullParameter(listener, "item");
        listener.onGattDevice(null);
        return Unit.INSTANCE;
    }
}
