/*
 * Runnable that shows the result of a send on the TC51 control screen. The status and the activity
 * are both checked non-null first, so a null for either throws before any UI change.
 */
package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;

import app.binding2.TcControlBinding;
import app.ble2.SendStatus;
import app.toast.TipToaster;
import kotlin.jvm.internal.Intrinsics;

public final class AgeDisplayTask implements Runnable {
    public final SendStatus status;
    public final Tc51ControlActivity activity;
    public final int age;

    public AgeDisplayTask(SendStatus status, Tc51ControlActivity activity, int age) {
        this.status = status;
        this.activity = activity;
        this.age = age;
    }

    @Override
    public final void run() {
        SendStatus status = this.status;
        Intrinsics.checkNotNullParameter(status, "$status");
        Tc51ControlActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any status other than SUCCESS counts as a failure. In that case the age text keeps its
        // old value and only a failure tip is shown; on success the age is formatted into the
        // string resource.
        if (status == SendStatus.SUCCESS) {
            ((TcControlBinding) activity.getBinding()).includeBody.tvAge.setText(activity.getString(R.string.age, Integer.valueOf(age)));
        } else {
            TipToaster.INSTANCE.showTipText(activity.getString(R.string.fail));
        }
    }
}
