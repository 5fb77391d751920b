/*
 * Send-result callback that posts a Tc51DeviceReportTask onto the control activity's UI thread.
 * The task is built from the status, the constant 27 and the activity itself.
 */
package app.toothbrush.control3;

import android.app.Activity;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ControlActivityPoster extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Tc51ControlActivity activity;

    public ControlActivityPoster(Tc51ControlActivity tc51ControlActivity) {
        super(2);
        this.activity = tc51ControlActivity;
    }

    @Override
    public final Unit invoke(BleDevice bleDevice, SendStatus sendStatus) {
        invoke2(bleDevice, sendStatus);
        return Unit.INSTANCE;
    }

    public final void invoke2(BleDevice bleDevice, SendStatus status) {
        // A null status throws here, so no task is posted.
        Intrinsics.checkNotNullParameter(status, "status");
        // The field is widened to Activity only to call runOnUiThread; the same object is also
        // passed into the task.
        Activity activity = this.activity;
        activity.runOnUiThread(new Tc51DeviceReportTask(status, 27, activity));
    }
}
