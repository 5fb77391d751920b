/*
 * Lambda applied to a BleGattListener that reports a device together with its DeviceModelData
 * through onGattResult. The device is fixed when the lambda is built, but the model travels
 * through a shared Ref.ObjectRef.
 */
package app.ble2;

import kotlin.Unit;

import app.ble.callback.BleGattListener;
import app.ble.device.DeviceModelData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.clj.fastble.data.BleDevice;

public final class NotifyConnectedAction extends Lambda implements Function1 {
    public final Ref.ObjectRef<DeviceModelData> connection;
    public final BleDevice device;

    public NotifyConnectedAction(BleDevice device, Ref.ObjectRef<DeviceModelData> connection) {
        super(1);
        this.device = device;
        this.connection = connection;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        BleGattListener bleGattListener = (BleGattListener) obj;
        Intrinsics.checkNotNullParameter(bleGattListener, "it");
        // The element is read when the lambda is invoked, not when it is built. A model stored
        // into the ref after construction is therefore the one delivered, and null is passed on if
        // none was stored.
        DeviceModelData model = this.connection.element;
        bleGattListener.onGattResult(this.device, model);
        return Unit.INSTANCE;
    }
}
