package app.ui.tasks;

import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;
import com.zalberex.norvetix.R;

import app.toast.TipToaster;

/**
 * A charging-state report of the TB32 on its settings screen (posted to the UI thread): 1 means
 * charging (a tip is shown, and the screen's switches are refused meanwhile), 0 and 2 mean not
 * charging; other values change nothing.
 */
public final class ProgressUiRunnable implements Runnable {
    public final int state;
    public final Tb32DeviceSettingActivity activity;

    public ProgressUiRunnable(int state, Tb32DeviceSettingActivity activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (state == 1) {
            TipToaster.INSTANCE.showTip(activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
            activity.charging = true;
        } else if (state == 0 || state == 2) {
            activity.charging = false;
        }
    }
}
