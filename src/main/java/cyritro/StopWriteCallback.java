/*
 * After a successful BLE write, turns the HD71 switch off through toggleSwitchState(activity,
 * false). This happens only when the view model's brightness is 1 and enabled is true. Any other
 * status or state changes nothing.
 */
package cyritro;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;

import java.util.Objects;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StopWriteCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Hd71ControlsActivity activity;

    public StopWriteCallback(Hd71ControlsActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(BleDevice device, SendStatus status) {
        if (status == SendStatus.SUCCESS) {
            Hd71ControlsActivity activity = this.activity;
            Integer workState = activity.getViewModel().brightness.get();
            // A null brightness counts as not 1, so the switch is left alone.
            if (workState != null && workState.intValue() == 1) {
                Boolean heating = activity.getViewModel().enabled.get();
                // enabled must be set whenever brightness is 1, or a NullPointerException is
                // thrown.
                Objects.requireNonNull(heating);
                if (heating) {
                    Hd71ControlsActivity.toggleSwitchState(activity, false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
