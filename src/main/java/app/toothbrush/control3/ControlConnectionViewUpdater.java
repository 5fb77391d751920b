/*
 * Updates one of two panels of the control screen after a connection attempt ends. The kind value
 * picks the panel, and the connected flag picks the success or failure result. In both cases the
 * loading image's animation is cleared first. A failure sets the status text to connect-failed and
 * offers a reconnect button.
 */
package app.toothbrush.control3;

import android.view.View;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;

import app.base2.BindingActivity;
import app.binding2.TcControlBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ControlConnectionViewUpdater implements Runnable {
    /**
     * 0 targets the toothbrush panel; any other value targets the base panel.
     */
    public final int kind;
    public final Tc51ControlActivity activity;
    /**
     * Result of the connection attempt; it decides which views change.
     */
    public final boolean connected;

    public ControlConnectionViewUpdater(Tc51ControlActivity tc51ControlActivity, boolean z, int i) {
        this.kind = i;
        this.activity = tc51ControlActivity;
        this.connected = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.kind != 0) {
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            TcControlBinding this_run = (TcControlBinding) ((BindingActivity) this.activity).getMBinding();
            View imvLoading = this_run.base.imvLoading;
            Intrinsics.checkNotNullExpressionValue(imvLoading, "mBinding.base.imvLoading");
            // The animation is cleared before either outcome, so the spinner stops even on
            // success, where the loading image itself is not hidden.
            imvLoading.clearAnimation();
            if (this.connected) {
                // On the base panel, success only hides layoutConnected and makes no view visible.
                this_run.base.layoutConnected.setVisibility(View.GONE);
            } else {
                // On failure the loading image is also hidden and the connect button is shown with
                // the reconnect label.
                this_run.base.tvStatus.setText(R.string.ble_connect_failed);
                this_run.base.btnConnect.setText(R.string.ble_reconnect);
                this_run.base.btnConnect.setVisibility(View.VISIBLE);
                this_run.base.imvLoading.setVisibility(View.GONE);
            }
        } else {
            int i = Tc51ControlActivity.defaultRequestCode;
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            TcControlBinding this_run = (TcControlBinding) ((BindingActivity) this.activity).getMBinding();
            View imvLoading = this_run.toothbrush.imvLoading;
            Intrinsics.checkNotNullExpressionValue(imvLoading, "mBinding.toothbrush.imvLoading");
            imvLoading.clearAnimation();
            // Success shows the content layout and hides the disconnected layout of the toothbrush panel.
            if (this.connected) {
                this_run.toothbrush.layoutContent.setVisibility(View.VISIBLE);
                this_run.toothbrush.layoutDisconnected.setVisibility(View.GONE);
            } else {
                this_run.toothbrush.tvStatus.setText(R.string.ble_connect_failed);
                this_run.toothbrush.btnConnect.setText(R.string.ble_reconnect);
                this_run.toothbrush.btnConnect.setVisibility(View.VISIBLE);
                this_run.toothbrush.imvLoading.setVisibility(View.GONE);
            }
        }
    }
}
