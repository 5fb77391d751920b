/*
 * Runnable whose behaviour depends on which constructor built it. The (activity, value)
 * constructor sets kind 0, which picks the header title from a mode value. The (value, activity)
 * constructor sets kind 1, which drives the power switch and connect state. Both branches throw if
 * the activity is null.
 */
package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;

import app.binding2.TcControlBinding;
import app.device.fl71.ConnectStateRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class ControlUiTask implements Runnable {
    /**
     * Always 0 or 1, fixed by the constructor. Only 0 selects the title branch; any other value
     * takes the default branch.
     */
    public final int kind;
    public final int value;
    public final Tc51ControlActivity activity;

    public ControlUiTask(int value, Tc51ControlActivity activity) {
        this.kind = 1;
        this.value = value;
        this.activity = activity;
    }

    public ControlUiTask(Tc51ControlActivity activity, int value) {
        this.kind = 0;
        this.value = value;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        Tc51ControlActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String title = "";
                // Value 0 gives the partition title, 1 the countdown title and 2 the snail
                // animation title. Any other value keeps the empty string, so for example 5 clears
                // the header title.
                if (value == 0) {
                    title = activity.getString(R.string.tb_base_partition);
                } else if (value != 1) {
                    if (value == 2) {
                        title = activity.getString(R.string.snail_animation);
                    }
                } else {
                    title = activity.getString(R.string.tb_base_countdown);
                }
                ((TcControlBinding) activity.getBinding()).includeHeader.tvTitle.setText(title);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Value 1 posts ConnectStateRunnable with true. Any other value, such as 0, first
                // unchecks the power switch and then posts it with false. runOnUiThread runs the
                // runnable at once when already on the UI thread.
                if (value == 1) {
                    int requestCode = Tc51ControlActivity.defaultRequestCode;
                    activity.runOnUiThread(new ConnectStateRunnable(activity, true, 4));
                } else {
                    ((TcControlBinding) activity.getBinding()).includeHeader.powerSwitch.setChecked(false);
                    activity.runOnUiThread(new ConnectStateRunnable(activity, false, 4));
                }
                return;
        }
    }
}
