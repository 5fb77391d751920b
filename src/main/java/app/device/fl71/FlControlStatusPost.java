/*
 * Two-argument send callback that runs a StatusFailureTask with step 0 on the activity's UI thread
 * and then returns Unit.
 */
package app.device.fl71;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.fl.Fl71ControlActivity;

public final class FlControlStatusPost extends Lambda implements Function2 {
    /**
     * Posts the send status to the UI thread
     */
    public final Fl71ControlActivity activity;
    public FlControlStatusPost(Fl71ControlActivity activity) {
        super(2);
        this.activity=activity;
    }

    /**
     * Both casts run before the null check, so a wrongly typed argument fails with
     * ClassCastException first; a null status then throws before the task is created.
     */
    @Override public final Object invoke(Object deviceArg, Object statusArg) {
        BleDevice device = (BleDevice) deviceArg;
        SendStatus status = (SendStatus) statusArg;
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new StatusFailureTask(status,0));
        return Unit.INSTANCE;
    }
}
