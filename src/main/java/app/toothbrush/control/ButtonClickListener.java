/*
 * Click listener whose behaviour depends on kind. Kind 0 only reads a static field. Every other
 * kind shows the Bluetooth-disconnected tip.
 */
package app.toothbrush.control;

import android.view.View;

import app.toast.TipToaster;
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.zalberex.norvetix.R;

public final class ButtonClickListener implements View.OnClickListener {

    public final int kind;

    public ButtonClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {

            case 0: {
                int DEFAULT_ZERO = Tb32DeviceSettingActivity.defaultState;
                break;
            }

            default: {
                int DEFAULT_ZERO = Tb92ControlActivity.defaultState;

                // Reached for any non-zero kind, so each such click shows the tip.
                TipToaster.INSTANCE.showTip(R.string.ble_disconnect);

                break;
            }
        }
    }
}
