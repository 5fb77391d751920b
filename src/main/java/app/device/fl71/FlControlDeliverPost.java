/*
 * Two-argument send callback that posts a StatusToastRunnable with step 1 to the activity's UI
 * thread; the runnable carries only the status.
 */
package app.device.fl71;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.fl.Fl71ControlActivity;

public final class FlControlDeliverPost extends Lambda implements Function2 {
    /*
    * Posts the send status to the UI thread
    * */
    public final Fl71ControlActivity activity;
    public FlControlDeliverPost(Fl71ControlActivity activity){
        super(2);
        this.activity=activity;
    }
   /**
    * runOnUiThread runs the task at once when it is called on the UI thread and queues it
    * otherwise, so invoke may return before the task has run.
    */
   @Override public final Object invoke(Object deviceArg, Object statusArg) {
        BleDevice device = (BleDevice) deviceArg;
        SendStatus status = (SendStatus) statusArg;
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new StatusToastRunnable(status,1));
        return Unit.INSTANCE;
   }
}
