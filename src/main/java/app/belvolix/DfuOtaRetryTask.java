/*
 * Runnable for the retry and failure steps of the DFU OTA screen, selected by action. Action 0
 * simulates a tap on the content layout. Action 1 starts a timer on the activity's timer scope
 * with a 5000 ms value and CheckStepAction. Any other value shows the update-again state, clears
 * upgradeDone and, unless this is a re-upgrade, reports the result through the view model's
 * updateOta.
 */
package app.belvolix;

import android.content.res.ColorStateList;
import android.view.View;

import app.binding2.OtaBinding;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.norvetix.main.ota.dfu.DfuOtaActivity.CheckStepAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DfuOtaRetryTask implements Runnable {

    public final int action;
    public final DfuOtaActivity activity;

    public DfuOtaRetryTask(DfuOtaActivity activity, int action) {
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
                CheckStepAction checkStepAction = new CheckStepAction(activity);
                // startTimer receives the activity's timer scope, 5000 ms and the step check to
                // run.
                activity.startTimer(activity.getTimerScope(), 5000L, checkStepAction);
                break;
            default:
                ((OtaBinding) activity.getBinding()).layoutContent.setEnabled(true);
                activity.upgrading = false;

                ((OtaBinding) activity.getBinding()).titleBar.getLlBackLayer().setVisibility(View.VISIBLE);

                ((OtaBinding) activity.getBinding()).tvInfo6.setTextColor(activity.getColor(com.zalberex.norvetix.R.color.color_FF3B30));
                ((OtaBinding) activity.getBinding()).progressBar.setProgressTintList(ColorStateList.valueOf(activity.getColor(com.zalberex.norvetix.R.color.color_737373)));
                ((OtaBinding) activity.getBinding()).tvInfo6.setText(com.zalberex.norvetix.R.string.tex_update_again);
                ((OtaBinding) activity.getBinding()).tvInfo5.setText(com.zalberex.norvetix.R.string.keep_ble_open);
                // Cleared so that a later version read in DfuOtaVersionTask does not treat the
                // upgrade as finished.
                activity.upgradeDone = false;
                // productId is 2 only when deviceNo contains "TC51BB-C"; otherwise it is 1.
                int productId = 1;
                // The false argument makes the match case-sensitive, so a deviceNo containing
                // "tc51bb-c" keeps productId 1.
                if (StringsKt.contains(activity.deviceNo, "TC51BB-C", false)) {
                    productId = 2;
                }
                // On a re-upgrade the report is skipped entirely; only the UI changes above apply.
                if (!activity.isReUpgrade) {
                    Intrinsics.checkNotNull(activity.deviceVersion);
                    // The third argument here is 2, while DfuOtaVersionTask's success path passes
                    // 0; deviceVersion must already be set, or checkNotNull throws.
                    activity.getViewModel().updateOta(activity.deviceId, activity.deviceVersion, 2, 1, productId);
                }
        }
    }

}
