/*
 * Click handler whose behaviour is fixed by an integer chosen at construction: types 0, 1, 2 and 4
 * show the Bluetooth-disconnected tip, while 3, 5 and any other value do nothing. The clicked view
 * is not read.
 */
package app.toothbrush.control;

import android.view.View;

import app.toast.TipToaster;

import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseFestivalHelpActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51ModeActivity;
import com.norvetix.main.device.tb.tc51.Tc51RecommendActivity;
import com.zalberex.norvetix.R;

public final class ControlPageClickListener implements View.OnClickListener {
    public final int type;

    public ControlPageClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Several types share the same tip, so a new type needs its own case only if it should
        // show it; unlisted values fall to the silent default.
        switch (this.type) {
            case 0:
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
            case 1:
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
            case 2:
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
            case 3:
                return;
            case 4:
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
            case 5:
                return;
            default:
                return;
        }
    }
}
