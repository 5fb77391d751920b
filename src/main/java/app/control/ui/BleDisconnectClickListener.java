/*
 * Shows the ble_disconnect tip through the shared TipToaster when a view is clicked. One listener
 * class serves several device screens, and the int given at construction picks the branch in
 * onClick. Kinds 0, 2, 3, 4 and 5, and any value outside 0 to 6, show the tip. Kinds 1 and 6 show
 * nothing.
 */
package app.control.ui;

import android.view.View;

import app.toast.TipToaster;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.norvetix.main.device.pb.Pb51ScreenSettingActivity;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordHelpActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;

public final class BleDisconnectClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always takes the same branch. Values outside 0 to 6
     * take the default branch, which shows the tip like most kinds.
     */
    public final int kind;

    public BleDisconnectClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int defaultIndex = Hd51ControlsActivity.DEFAULT_INDEX;
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
            // Kinds 1 and 6 return without a tip, so a click on these screens changes nothing
            // visible.
            case 1:
                int defaultFlagUnused = Pb51ScreenSettingActivity.DEFAULT_FLAG_UNUSED;
                return;
            case 2:
                int defaultState = Tb32ControlActivity.defaultState;
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
            case 3:
                int defaultValue = OldTbControlsActivity.DEFAULT_VALUE;
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
            case 4:
                int noFault = TbControlsActivity.NO_FAULT;
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
            case 5:
                int zero = Tb92ControlActivity.ZERO;
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
            case 6:
                int defaultFlag = Tc51BaseRecordHelpActivity.DEFAULT_FLAG;
                return;
            default:
                int defaultRequestCode = Tc51ControlActivity.defaultRequestCode;
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
        }
    }
}
