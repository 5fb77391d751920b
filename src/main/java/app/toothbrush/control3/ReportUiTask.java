/*
 * Runnable that updates the TC51 report screen in one of two ways chosen by mode. Mode 0 marks
 * data acquisition as done and starts the upload stage. Any other mode ends the loading state and
 * reveals the web view. The upload work itself runs in a coroutine on the activity's lifecycle
 * scope; this class touches only the UI.
 */
package app.toothbrush.control3;

import android.view.View;
import android.view.animation.RotateAnimation;

import com.norvetix.main.device.tb.tc51.Tc51ReportActivity;
import com.norvetix.main.device.tb.tc51.Tc51ReportActivity$WebClient;
import com.norvetix.main.device.tb.tc51.UploadDoneCoroutine;
import com.zalberex.norvetix.R;

import app.binding2.TbReportBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ReportUiTask implements Runnable {
    public final int mode;
    public final Tc51ReportActivity activity;

    public ReportUiTask(Tc51ReportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Tc51ReportActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Order matters: the acquisition spinner is stopped and replaced by the success
                // icon before the upload row starts rotating with the activity's shared
                // rotateAnimation and becomes visible.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((TbReportBinding) activity.getBinding()).imvDataGetting.clearAnimation();
                ((TbReportBinding) activity.getBinding()).imvDataGetting.setImageResource(R.mipmap.ic_success);
                ((TbReportBinding) activity.getBinding()).tvDataGetting.setText(R.string.data_acquisition_success);
                RotateAnimation animation = activity.rotateAnimation;
                ((TbReportBinding) activity.getBinding()).imvDataUpload.startAnimation(animation);
                ((TbReportBinding) activity.getBinding()).layoutDataUpload.setVisibility(View.VISIBLE);
                // Launched with default start on the lifecycle scope, the coroutine is scheduled
                // at once and is cancelled when the activity is destroyed. Its work is defined in
                // UploadDoneCoroutine.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadDoneCoroutine(activity, null));
                break;
            default:
                int webClientCode = Tc51ReportActivity$WebClient.DEFAULT_CODE;
                // Any mode other than 0 lands here, not only 1. The loading spinner stops before
                // its layout is hidden and the web view is shown.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int reportCode = Tc51ReportActivity.DEFAULT_CODE;
                ((TbReportBinding) activity.getBinding()).imvLoading.clearAnimation();
                ((TbReportBinding) activity.getBinding()).layoutLoading.setVisibility(View.GONE);
                ((TbReportBinding) activity.getBinding()).webView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
