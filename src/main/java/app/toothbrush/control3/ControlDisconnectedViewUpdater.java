package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;

import app.binding2.TcControlBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable type with two jobs chosen by kind. 0 resets the base panel to its disconnected
 * look, and any other value starts a scan.
 */
public final class ControlDisconnectedViewUpdater implements Runnable {
    public final int kind;
    public final Tc51ControlActivity activity;

    public ControlDisconnectedViewUpdater(Tc51ControlActivity tc51ControlActivity, int i) {
        this.kind = i;
        this.activity = tc51ControlActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Tc51ControlActivity tc51ControlActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = Tc51ControlActivity.defaultRequestCode;
                // Touches views, so it has to run on the main thread. Hides the overlay, control,
                // timer and hidden layouts (8 is View.GONE). Shows the disconnected, connected and
                // footer layouts (0 is View.VISIBLE). Sets the disconnected BLE image, zeroes
                // progress and dims fadeView1–27 to 0.4 alpha. Ends with a visible "connect"
                // button, hidden loading image and disconnected status text. Every view is set
                // outright, so the result does not depend on the panel's earlier state.
                Intrinsics.checkNotNullParameter(tc51ControlActivity, "this$0");
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.layoutOverlay.setVisibility(8);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.layoutDisconnected.setVisibility(0);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.imvBleState.setImageResource(R.mipmap.ic_ble_disconnected);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.layoutControl.setVisibility(8);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.layoutTimer.setVisibility(8);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.progressView.setProgress(0);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView1.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView2.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView3.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView4.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView5.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView6.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView7.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView8.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView9.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView10.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView11.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView12.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView13.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView14.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView15.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView16.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView17.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView18.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView19.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView20.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView21.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView22.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView23.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView24.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView25.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView26.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.fadeView27.setAlpha(0.4f);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.layoutConnected.setVisibility(0);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.layoutFooter.setVisibility(0);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.layoutHidden.setVisibility(8);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.btnConnect.setVisibility(0);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.imvLoading.setVisibility(8);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.tvStatus.setText(R.string.ble_disconnected);
                ((TcControlBinding) tc51ControlActivity.getMBinding()).base.btnConnect.setText(R.string.ble_connect);
                return;
            // Any nonzero kind lands here.
            default:
                Intrinsics.checkNotNullParameter(tc51ControlActivity, "this$0");
                // Starts a scan with the activity's scanListener and leaves the views untouched.
                tc51ControlActivity.getViewModel().startScan(tc51ControlActivity.scanListener);
                return;
        }
    }
}
