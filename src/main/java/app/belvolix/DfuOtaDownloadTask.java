/*
 * Runnable for three steps of the DFU OTA screen, chosen by action. Action 0 reruns the connection
 * check of DfuOtaMainTask action 1, but only while this activity is on top. Action 1 shows the
 * download failed state and unlocks the page. Any other value fetches device info again.
 */
package app.belvolix;

import android.content.res.ColorStateList;
import android.view.View;

import app.binding2.OtaBinding;
import com.blankj.utilcode.util.ActivityUtils;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DfuOtaDownloadTask implements Runnable {

    public final int action;
    public final DfuOtaActivity activity;

    public DfuOtaDownloadTask(DfuOtaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // The top activity is compared by equality, so the check is skipped once the user
                // has left this screen or another activity covers it.
                if (Intrinsics.areEqual(ActivityUtils.getTopActivity(), activity)) {
                    activity.runOnUiThread(new DfuOtaMainTask(activity, 1));
                }
                break;
            case 1:
                // Clears the upgrading flag and re-enables the content and the back control,
                // undoing the lock applied in DfuOtaMainTask action 0.
                activity.upgrading = false;
                ((OtaBinding) activity.getBinding()).layoutContent.setEnabled(true);
                ((OtaBinding) activity.getBinding()).titleBar.getLlBackLayer().setVisibility(View.VISIBLE);
                ((OtaBinding) activity.getBinding()).tvInfo6.setTextColor(activity.getColor(com.zalberex.norvetix.R.color.color_FF3B30));
                ((OtaBinding) activity.getBinding()).tvInfo6.setText(com.zalberex.norvetix.R.string.re_download);
                ((OtaBinding) activity.getBinding()).tvInfo5.setText(com.zalberex.norvetix.R.string.download_failed);
                ((OtaBinding) activity.getBinding()).progressBar.setProgressTintList(ColorStateList.valueOf(activity.getColor(com.zalberex.norvetix.R.color.color_737373)));
                break;
            default:
                // Reached, for example, 2.5 s after DfuOtaConnectCallback sees a successful
                // reconnect.
                DfuOtaActivity.fetchDeviceInfo(activity);
        }
    }

}
