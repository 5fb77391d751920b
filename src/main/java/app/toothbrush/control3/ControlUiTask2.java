/*
 * Updates a Tc51 control screen from a runnable whose type, fixed at construction, picks one
 * action. The actions are showing the connected header, restarting a name scan for the bound
 * device, or stopping data polling. The first two touch views, so the runnable must run on the
 * main thread.
 */
package app.toothbrush.control3;

import android.view.View;

import app.binding2.TcControlBinding;
import app.ble2.BleHelper;
import app.device.BindInfo;
import app.viewmodel2.Tc51ControlViewModel;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance performs one action: types 0 and 1 are specific, and any other value only stops
 * polling.
 */
public final class ControlUiTask2 implements Runnable {

    public final int type;
    public final Tc51ControlActivity activity;

    public ControlUiTask2(Tc51ControlActivity tc51ControlActivity, int type) {
        this.type = type;
        this.activity = tc51ControlActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Tc51ControlActivity tc51ControlActivity = this.activity;
        switch (i) {
            case 0:
                // Connected state: the BLE row is shown with the connected icon and text and the
                // disconnected text is hidden. All 27 header views return to full opacity.
                Intrinsics.checkNotNullParameter(tc51ControlActivity, "this$0");
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.bleLayout.setVisibility(View.VISIBLE);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.bleIcon.setImageResource(R.mipmap.ic_ble_connected);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.connectedText.setVisibility(View.VISIBLE);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.disconnectedText.setVisibility(View.GONE);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView1.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView2.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView3.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView4.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView5.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView6.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView7.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView8.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView9.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView10.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView11.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView12.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView13.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView14.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView15.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView16.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView17.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView18.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView19.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView20.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView21.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView22.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView23.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView24.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView25.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView26.setAlpha(1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView27.setAlpha(1.0f);
                return;
            case 1:
                // Restart scan: header views 28 and 29 swap visibility. Any running scan is
                // stopped first, so the new name scan does not run alongside an earlier one from
                // this helper.
                Intrinsics.checkNotNullParameter(tc51ControlActivity, "this$0");
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView28.setVisibility(View.GONE);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeHeader.headerView29.setVisibility(View.VISIBLE);
                BleHelper instance = BleHelper.SingletonHolder.INSTANCE;
                instance.stopScan();
                // The scan name comes from the bound info in the view model. If that info or its
                // base name is missing, checkNotNull throws NullPointerException and no scan
                // starts, though the header swap above has already happened.
                BindInfo bindInfo = ((Tc51ControlViewModel) tc51ControlActivity.getViewModel()).settingState.getValue();
                String b;
                if (bindInfo != null) {
                    b = bindInfo.getBaseBleName();
                } else {
                    b = null;
                }
                Intrinsics.checkNotNull(b);
                // Scans for that name for 10000 ms, and BleConnectCallback handles the result for
                // this activity.
                instance.scanForName(b, 10000L, new BleConnectCallback(tc51ControlActivity));
                return;
            default:
                Intrinsics.checkNotNullParameter(tc51ControlActivity, "this$0");
                // Any other type only stops the activity's data polling.
                tc51ControlActivity.stopDataPolling();
                return;
        }
    }
}
