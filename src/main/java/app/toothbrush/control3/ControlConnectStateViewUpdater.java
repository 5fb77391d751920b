/*
 * Either resets the toothbrush panel of the control screen to its disconnected look or asks the
 * activity for a status query, depending on a kind set at construction. Both branches work on the
 * same activity. Kind 0 rewrites views in the binding and the view model's BLE icon, and any other
 * kind calls sendStatusQuery. The first branch changes views, so the runnable must run on the main
 * thread.
 */
package app.toothbrush.control3;

import android.view.View;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;

import app.binding2.TcControlBinding;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel2.Tc51ControlViewModel;

public final class ControlConnectStateViewUpdater implements Runnable {
    /**
     * Selects the branch in run: 0 gives the disconnected reset, and any other value gives the
     * status query.
     */
    public final int kind;
    /**
     * Activity whose binding, view model and status query run uses.
     */
    public final Tc51ControlActivity activity;

    public ControlConnectStateViewUpdater(Tc51ControlActivity tc51ControlActivity, int kind) {
        this.kind = kind;
        this.activity = tc51ControlActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Tc51ControlActivity tc51ControlActivity = this.activity;
        // The switch has one explicit case, so values such as 1, 2 or -1 all reach default.
        switch (i) {
            case 0:
                // Each step fetches the binding again through getMBinding and casts it, so the
                // views come from whatever binding the activity holds when run executes. The steps
                // first show the overlay and set the disconnected BLE icon. They then switch the
                // power image off, hide the power info and battery layouts, set the progress view
                // to 0 and dim fadeBody1 to fadeBody22 to alpha 0.4. Last, they show the
                // disconnected layout and the connecting hint, hide layoutHidden, set the status
                // and button texts, show the connect button and hide the loading image.
                Intrinsics.checkNotNullParameter(tc51ControlActivity, "this$0");
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.layoutOverlay.setVisibility(View.VISIBLE);
                ((Tc51ControlViewModel) tc51ControlActivity.getViewModel()).bleIcon.set(R.mipmap.ic_ble_disconnected);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.imvPower.setImageResource(R.mipmap.ic_tb_control_off);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.layoutPowerInfo.setVisibility(View.GONE);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.layoutBattery.setVisibility(View.GONE);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.progressView.setProgress(0);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody1.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody2.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody3.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody4.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody5.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody6.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody7.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody8.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody9.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody10.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody11.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody12.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody13.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody14.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody15.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody16.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody17.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody18.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody19.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody20.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody21.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.fadeBody22.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.layoutDisconnected.setVisibility(View.VISIBLE);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.layoutConnectingHint.setVisibility(View.VISIBLE);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.layoutHidden.setVisibility(View.GONE);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.tvStatus.setText(R.string.ble_disconnected);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.btnConnect.setText(R.string.ble_connect);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.btnConnect.setVisibility(View.VISIBLE);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).toothbrush.imvLoading.setVisibility(View.GONE);
                // Without this return the reset would fall through into the status query below.
                return;
            default:
                Intrinsics.checkNotNullParameter(tc51ControlActivity, "this$0");
                // Any kind other than 0, negative values included, ends up here and changes no
                // views.
                tc51ControlActivity.sendStatusQuery();
                return;
        }
    }
}
