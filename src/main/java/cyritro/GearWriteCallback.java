/*
 * Receives the result of a BLE gear write as a device and a SendStatus. Only on SendStatus.SUCCESS
 * does it store gear in the view model's contrast field and pass gear and value to
 * Hd71ControlsActivity.applyCycleValues. It always returns Unit.INSTANCE.
 */
package cyritro;

import androidx.databinding.ObservableField;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GearWriteCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Hd71ControlsActivity activity;
    public final int gear;
    public final int value;

    public GearWriteCallback(Hd71ControlsActivity activity, int gear, int value) {
        // The 2 passed to Lambda is the arity, matching the two parameters of invoke.
        super(2);
        this.activity = activity;
        this.gear = gear;
        this.value = value;
    }

    @Override
    public final Unit invoke(BleDevice device, SendStatus status) {
        if (status == SendStatus.SUCCESS) {
            Hd71ControlsActivity activity = this.activity;
            ObservableField<Integer> gearField = activity.getViewModel().contrast;
            int gear = this.gear;
            gearField.set(gear);
            Hd71ControlsActivity.applyCycleValues(activity, gear, value);
        }
        return Unit.INSTANCE;
    }
}
