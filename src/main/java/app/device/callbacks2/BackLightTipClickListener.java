/*
 * Click handler that, for action type 0, shows the back-light open tip as a toast through
 * TipToaster. Any other action type does nothing on click.
 */
package app.device.callbacks2;

import android.view.View;

import app.toast.TipToaster;

import com.norvetix.main.device.mm.MM61ControlActivity;
import com.zalberex.norvetix.R;

public final class BackLightTipClickListener implements View.OnClickListener {
    /**
     * Set once at construction, so an instance always takes the same branch of onClick.
     */
    public final int actionType;

    public BackLightTipClickListener(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                int connectionTimeout = MM61ControlActivity.DEFAULT_FLAG;
                TipToaster.INSTANCE.showTipRes(R.string.mm_back_light_open_tip);
                break;
            }
        }
    }
}
