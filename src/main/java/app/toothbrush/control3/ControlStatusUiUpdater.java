/*
 * Send-result callback for the control screen that posts a StatusFailureTask onto the activity's
 * UI thread. The task is built from the status and the constant 11, and the device argument is
 * ignored.
 */
package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import app.ble2.SendStatus;
import app.device.fl71.StatusFailureTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ControlStatusUiUpdater extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Tc51ControlActivity $this_run;

    public ControlStatusUiUpdater(Tc51ControlActivity tc51ControlActivity) {
        super(2);
        this.$this_run = tc51ControlActivity;
    }

    @Override
    public final Unit invoke(BleDevice bleDevice, SendStatus sendStatus) {
        invoke2(bleDevice, sendStatus);
        return Unit.INSTANCE;
    }

    public final void invoke2(BleDevice bleDevice, SendStatus status) {
        // The status is checked for null before the task is built, so a null throws instead of
        // being posted.
        Intrinsics.checkNotNullParameter(status, "status");
        this.$this_run.runOnUiThread(new StatusFailureTask(status, 11));
    }
}
