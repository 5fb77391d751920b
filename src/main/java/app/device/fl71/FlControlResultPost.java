/*
 * Two-argument send callback that runs a ResultFailureTask with step 0 on the activity's UI
 * thread, so any status other than SUCCESS ends in a failure toast.
 */
package app.device.fl71;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.fl.Fl71ControlActivity;

public final class FlControlResultPost extends Lambda implements Function2 {
/**
 * Posts the send result to the UI thread
 */
public final Fl71ControlActivity activity;
    public FlControlResultPost(Fl71ControlActivity activity){
        super(2);
        this.activity=activity;
    }

    /**
     * The device argument is cast, but the task receives only the status; a null status throws
     * here instead of reaching the task.
     */
    @Override public final Object invoke(Object deviceArg, Object statusArg) {
        BleDevice device = (BleDevice) deviceArg;
        SendStatus status = (SendStatus) statusArg;
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new ResultFailureTask(status,0));
        return Unit.INSTANCE;
    }
}
