/*
 * Applies device updates to the control screen, with the constructor's argument order choosing the
 * kind of update. Created with the int first, it treats the value as a charging state. It then
 * shows or hides the charging layout and keeps the activity's isPowerBankOn flag in step, and the
 * power button checks that flag before sending. Created with the activity first, it hands the
 * value to a WallpaperContinuation launched through the view model.
 */
package app.toothbrush.control3;

import android.view.View;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import app.binding2.TcControlBinding;
import app.viewmodel2.NoOpActionF;
import app.viewmodel2.Tc51ControlViewModel;
import app.viewmodel2.WallpaperContinuation;

public final class ControlRunnable2 implements Runnable {
    /**
     * 1 means a charging state update, and 0 means the view model launch.
     */
    public final int type;
    public final int value;
    public final Tc51ControlActivity activity;

    public ControlRunnable2(int n10, Tc51ControlActivity tc51ControlActivity) {
        this.type = 1;
        this.value = n10;
        this.activity = tc51ControlActivity;
    }

    public ControlRunnable2(Tc51ControlActivity tc51ControlActivity, int n10) {
        this.type = 0;
        this.activity = tc51ControlActivity;
        this.value = n10;
    }

    @Override
    public final void run() {
        int n10 = this.type;
        int n11 = this.value;
        Tc51ControlActivity tc51ControlActivity = this.activity;
        if (n10 != 0) {
            // 0: not charging, 1: charging, 2: fully charged
            if (n11 != 0) {
                if (n11 != 1) {
                    // Values other than 0, 1 and 2 change nothing.
                    if (n11 != 2) return;
                    ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.layoutCharging.setVisibility(View.GONE);
                    tc51ControlActivity.isPowerBankOn = false;
                    ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.progressBattery.setProgress(100);
                    ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.tvBattery.setText((CharSequence)"100");
                    return;
                }
                ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.layoutCharging.setVisibility(View.VISIBLE);
                tc51ControlActivity.isPowerBankOn = true;
                return;
            }
            ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.layoutCharging.setVisibility(View.GONE);
            // Not charging hides the layout and clears the flag, but leaves the battery display
            // unchanged.
            tc51ControlActivity.isPowerBankOn = false;
            return;
        } else {
            Tc51ControlViewModel viewModel = (Tc51ControlViewModel)tc51ControlActivity.getViewModel();
            WallpaperContinuation continuation = new WallpaperContinuation(viewModel, n11, null);
            viewModel.launchUI(NoOpActionF.instance, continuation);
            return;
        }
    }
}
