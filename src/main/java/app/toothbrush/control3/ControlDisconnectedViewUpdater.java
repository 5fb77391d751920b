/*
 * Either resets the header panel of the control screen to its disconnected state or starts a new
 * BLE scan, depending on the kind given at construction. Kind 0 touches only views reached through
 * the binding's includeHeader. Any other kind calls the view model's startScan with the activity's
 * scanListener, so scan results go to that listener and not to this class. The view branch must
 * run on the main thread because it changes views.
 */
package app.toothbrush.control3;

import android.view.View;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;

import app.binding2.TcControlBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ControlDisconnectedViewUpdater implements Runnable {
    /**
     * 0 selects the header reset, and any other value selects the scan.
     */
    public final int kind;
    /**
     * Provides the binding, the view model and the scan listener that run uses.
     */
    public final Tc51ControlActivity activity;

    /**
     * Both fields are final, so the branch and the target activity are fixed once the runnable is
     * built.
     */
    public ControlDisconnectedViewUpdater(Tc51ControlActivity tc51ControlActivity, int kind) {
        this.kind = kind;
        this.activity = tc51ControlActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Tc51ControlActivity tc51ControlActivity = this.activity;
        // Only case 0 is written out, so an unexpected kind starts a scan instead of doing
        // nothing.
        switch (i) {
            case 0:
                // The binding is fetched and cast again for every view. The steps hide the
                // overlay, show the disconnected layout and the disconnected BLE image, hide the
                // control and timer layouts, set the progress view to 0 and dim fadeView1 to
                // fadeView27 to alpha 0.4. They then show layoutConnected and layoutFooter, hide
                // layoutHidden, show the connect button, hide the loading image and set the status
                // and button texts. Unlike the toothbrush panel reset, this one sets the overlay
                // to GONE and does not touch the view model.
                Intrinsics.checkNotNullParameter(tc51ControlActivity, "this$0");
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.layoutOverlay.setVisibility(View.GONE);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.layoutDisconnected.setVisibility(View.VISIBLE);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.imvBleState.setImageResource(R.mipmap.ic_ble_disconnected);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.layoutControl.setVisibility(View.GONE);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.layoutTimer.setVisibility(View.GONE);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.progressView.setProgress(0);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView1.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView2.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView3.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView4.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView5.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView6.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView7.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView8.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView9.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView10.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView11.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView12.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView13.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView14.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView15.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView16.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView17.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView18.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView19.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView20.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView21.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView22.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView23.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView24.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView25.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView26.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.fadeView27.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.layoutConnected.setVisibility(View.VISIBLE);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.layoutFooter.setVisibility(View.VISIBLE);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.layoutHidden.setVisibility(View.GONE);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.btnConnect.setVisibility(View.VISIBLE);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.imvLoading.setVisibility(View.GONE);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.tvStatus.setText(R.string.ble_disconnected);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).includeHeader.btnConnect.setText(R.string.ble_connect);
                // Without this return, control would fall through and also start a scan.
                return;
            default:
                // This branch performs the same null check as case 0 before it uses the activity.
                Intrinsics.checkNotNullParameter(tc51ControlActivity, "this$0");
                // scanListener is read from the activity when run executes, so startScan gets
                // whatever listener the field holds at that moment.
                tc51ControlActivity.getViewModel().startScan(tc51ControlActivity.scanListener);
                return;
        }
    }
}
