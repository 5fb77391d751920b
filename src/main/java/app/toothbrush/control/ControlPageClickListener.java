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

/**
 * A click handler shared by several control screens, where type selects the screen.
 */
public final class ControlPageClickListener implements View.OnClickListener {
    public final int type;

    public ControlPageClickListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        // Types 0, 1, 2 and 4 show the disconnect tip. Types 3 and 5 and any other value do
        // nothing.
        switch (this.type) {
            case 0:
                int i = Tb32ControlActivity.INITIAL_FLAG;
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
            case 1:
                int i2 = OldTbControlsActivity.INITIAL_FLAG;
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
            case 2:
                int i3 = TbControlsActivity.INITIAL_FLAG;
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
            case 3:
                int i4 = Tc51BaseFestivalHelpActivity.INITIAL_FLAG;
                return;
            case 4:
                int i5 = Tc51ControlActivity.INITIAL_FLAG;
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
            case 5:
                int i6 = Tc51ModeActivity.INITIAL_FLAG;
                return;
            default:
                int i7 = Tc51RecommendActivity.INITIAL_FLAG;
                return;
        }
    }
}
