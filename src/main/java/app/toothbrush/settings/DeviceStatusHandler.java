/*
 * A two-argument callback that receives a BLE device and a send status. It posts a UiStateTask,
 * built from the sheet, the value 5 and the flag given at construction, onto the sheet's handler,
 * so the UI work runs on that handler's thread.
 */
package app.toothbrush.settings;

import com.clj.fastble.data.BleDevice;

import app.ble2.SendStatus;
import app.device.callbacks.UiStateTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class DeviceStatusHandler extends Lambda implements Function2 {
    public final boolean enabled;
    public final BrushPositionSheet sheet;

    public DeviceStatusHandler(BrushPositionSheet p, boolean z) {
        super(2);
        this.sheet = p;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object rawDevice, Object rawStatus) {
        BleDevice device = (BleDevice) rawDevice;
        SendStatus status = (SendStatus) rawStatus;
        // A null status throws here, while the device cast accepts null.
        Intrinsics.checkNotNullParameter(status, "status");
        final BrushPositionSheet p = this.sheet;
        final boolean z = this.enabled;
        p.handler.post(new UiStateTask(p, 5, z));
        return Unit.INSTANCE;
    }
}
