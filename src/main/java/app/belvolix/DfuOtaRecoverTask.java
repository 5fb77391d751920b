/*
 * Runnable for the recovery steps of the DFU OTA screen, chosen by action. Action 0 simulates a
 * tap on the content layout. Action 1 shows the update-again state and clears upgradeDone. Action
 * 2 clears pendingRetry and fetches device info. Any other value reruns the connection check of
 * DfuOtaMainTask action 1 on the UI thread, but only while the activity is on top.
 */
package app.belvolix;

import android.content.res.ColorStateList;
import android.view.View;

import app.binding2.OtaBinding;
import com.blankj.utilcode.util.ActivityUtils;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DfuOtaRecoverTask implements Runnable {

    public final int action;
    public final DfuOtaActivity activity;

    public DfuOtaRecoverTask(DfuOtaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                ((OtaBinding) activity.getBinding()).layoutContent.callOnClick();
                break;
            case 1:
                ((OtaBinding) activity.getBinding()).layoutContent.setEnabled(true);
                // Unlocks the page and the back control again after a failed upgrade.
                activity.upgrading = false;
                ((OtaBinding) activity.getBinding()).titleBar.getLlBackLayer().setVisibility(View.VISIBLE);
                ((OtaBinding) activity.getBinding()).tvInfo6.setTextColor(activity.getColor(com.zalberex.norvetix.R.color.color_FF3B30));
                ((OtaBinding) activity.getBinding()).progressBar.setProgressTintList(ColorStateList.valueOf(activity.getColor(com.zalberex.norvetix.R.color.color_737373)));
                ((OtaBinding) activity.getBinding()).tvInfo6.setText(com.zalberex.norvetix.R.string.tex_update_again);
                ((OtaBinding) activity.getBinding()).tvInfo5.setText(com.zalberex.norvetix.R.string.keep_ble_open);
                // Because DfuOtaVersionTask only reports when upgradeDone equals true, false here
                // stops a later version read from counting the upgrade as finished.
                activity.upgradeDone = false;
                break;
            case 2:
                // Cleared before the fetch, so the retry owed since DfuOtaMainTask action 1 counts
                // as handled.
                activity.pendingRetry = false;
                DfuOtaActivity.fetchDeviceInfo(activity);
                break;
            default:
                // Runs 20 s after a reconnect attempt; it is skipped when another activity is on
                // top.
                if (Intrinsics.areEqual(ActivityUtils.getTopActivity(), activity)) {
                    activity.runOnUiThread(new DfuOtaMainTask(activity, 1));
                }
                break;
        }
    }

}
