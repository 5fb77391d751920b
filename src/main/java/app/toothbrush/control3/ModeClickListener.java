package app.toothbrush.control3;

import android.content.Intent;
import android.view.View;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51ModeHelpActivity;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;
import com.zalberex.norvetix.R;

import java.util.Objects;

import app.binding2.TcControlBinding;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.viewmodel2.Tc51ControlViewModel;

/**
 * Click handler for the mode controls. type 0 sets charge mode, 1 and any value above 2 open mode
 * parameters with ageMode false and true, and 2 opens mode help.
 */
public final class ModeClickListener implements View.OnClickListener {
    public final int type;
    public final Tc51ControlActivity  activity;

    public ModeClickListener(Tc51ControlActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Tc51ControlActivity controlActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = Tc51ControlActivity.defaultRequestCode;
                // Switches A and B may not both be on. A is unchecked again, a conflict tip is
                // shown, and no charge mode is sent.
                if (((TcControlBinding) controlActivity.getMBinding()).toothbrush.modeSwitchA.isChecked() && ((TcControlBinding) controlActivity.getMBinding()).toothbrush.modeSwitchB.isChecked()) {
                    TipToaster.showTipInternal(TipToaster.Companion, controlActivity.getString(R.string.tb_conflict_1));
                    ((TcControlBinding) controlActivity.getMBinding()).toothbrush.modeSwitchA.setChecked(false);
                    return;
                }
                boolean booleanValue = ((TcControlBinding) controlActivity.getMBinding()).toothbrush.modeSwitchA.isChecked();
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.timerSeekBar.getProgress();
                // Sends A's state. When B is on, this value is always false.
                controlActivity.setChargeMode(booleanValue);
                return;
            case 1:
                int i2 = Tc51ControlActivity.defaultRequestCode;
                DeviceDetails value = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                // Throws when there is no current device, so the parameter screen never opens
                // without one.
                Objects.requireNonNull(value);
                DeviceDetails deviceDetails = value;
                String str = controlActivity.deviceVersion;
                Intent intent = new Intent(controlActivity, Tc51ModeParamsActivity.class);
                intent.putExtra("deviceDetails", deviceDetails);
                intent.putExtra("version", str);
                intent.putExtra("ageMode", false);
                controlActivity.startActivity(intent);
                return;
            case 2:
                int i3 = Tc51ControlActivity.defaultRequestCode;
                DeviceDetails value2 = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                String colorCode = value2 == null ? null : value2.getColorCode();
                // A null or empty colour code falls back to "F".
                if (colorCode == null || colorCode.length() == 0) {
                    colorCode = "F";
                }
                Intent intent2 = new Intent(controlActivity, Tc51ModeHelpActivity.class);
                intent2.putExtra("colorCode", colorCode);
                controlActivity.startActivity(intent2);
                return;
            default:
                // Same as type 1, except that ageMode is true.
                int i4 = Tc51ControlActivity.defaultRequestCode;
                DeviceDetails value3 = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                // Throws when there is no current device.
                Objects.requireNonNull(value3);
                DeviceDetails deviceDetails2 = value3;
                String str2 = controlActivity.deviceVersion;
                Intent intent3 = new Intent(controlActivity, Tc51ModeParamsActivity.class);
                intent3.putExtra("deviceDetails", deviceDetails2);
                intent3.putExtra("version", str2);
                intent3.putExtra("ageMode", true);
                controlActivity.startActivity(intent3);
                return;
        }
    }
}
