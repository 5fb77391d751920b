/*
 * Result callback for the timer-duration command sent by GearDurationSelectListener. invoke casts
 * its two arguments, ignores the BleDevice, and posts a StatusFailureTask built from the
 * SendStatus and the argument 6 to the activity's UI thread.
 */
package app.toothbrush.control2;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Lambda;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import kotlin.Unit;
import app.device.fl71.StatusFailureTask;
import kotlin.jvm.functions.Function2;

public final class DurationResultCallback extends Lambda implements Function2 {
    public final TbControlsActivity activity;

    public DurationResultCallback(TbControlsActivity tbControlsActivity) {
        // Arity 2 matches the two-argument invoke.
        super(2);
        this.activity = tbControlsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        StatusFailureTask statusFailureTask = new StatusFailureTask(sendStatus, 6);
        this.activity.runOnUiThread(statusFailureTask);
        return Unit.INSTANCE;
    }
}
