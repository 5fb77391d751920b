package cyritro;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Result of the switch write. The activity's switch state changes only on SendStatus.SUCCESS, so a
 * failed write leaves the UI as it was.
 */
public final class SwitchWriteCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Hd71ControlsActivity activity;
    public final boolean enabled;

    public SwitchWriteCallback(Hd71ControlsActivity activity, boolean enabled) {
        super(2);
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final Unit invoke(BleDevice device, SendStatus status) {
        if (status == SendStatus.SUCCESS) {
            Hd71ControlsActivity.onPowerStateChanged(activity, enabled);
        }
        return Unit.INSTANCE;
    }
}
