/*
 * Callback for a send result. It forwards the status, the control activity and the stored type to
 * a StatusUiTask that runs on the activity's UI thread.
 */
package app.toothbrush.control3;

import app.ble2.SendStatus;
import app.tasks.StatusUiTask;
import kotlin.Unit;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ControlStatusPoster extends Lambda implements Function2 {
    public final Tc51ControlActivity activity;
    /**
     * type is fixed at construction and passed unchanged to StatusUiTask on each callback, so one
     * instance always reports with the same type value.
     */
    public final int type;

    public ControlStatusPoster(Tc51ControlActivity tc51ControlActivity, int type) {
        super(2);
        this.activity = tc51ControlActivity;
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        this.activity.runOnUiThread(new StatusUiTask(sendStatus, this.activity, this.type, 2));
        return Unit.INSTANCE;
    }
}
