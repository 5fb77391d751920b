/*
 * Handles taps on the mode controls of the control screen, selected by the type fixed at
 * construction. Type 0 turns the charge mode on or off from switch A, and refuses when switch B is
 * also on. Type 2 opens mode help for the device's color code. Type 1 and every other type open
 * the mode parameters screen with the current device and firmware version, and differ only in the
 * ageMode extra.
 */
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

public final class ModeClickListener implements View.OnClickListener {
    /**
     * 0 is the charge mode switch, 1 the mode parameters, 2 the mode help, and anything else the
     * age-mode parameters.
     */
    public final int type;
    public final Tc51ControlActivity  activity;

    public ModeClickListener(Tc51ControlActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Tc51ControlActivity controlActivity = this.activity;
        switch (this.type) {
            case 0:
                // Switches A and B must not both be on. If the tap leaves both checked, A is
                // unchecked again, a conflict tip is shown, and setChargeMode is not called.
                if (((TcControlBinding) controlActivity.getMBinding()).toothbrush.modeSwitchA.isChecked() && ((TcControlBinding) controlActivity.getMBinding()).toothbrush.modeSwitchB.isChecked()) {
                    TipToaster.showTipInternal(TipToaster.Companion, controlActivity.getString(R.string.tb_conflict_1));
                    ((TcControlBinding) controlActivity.getMBinding()).toothbrush.modeSwitchA.setChecked(false);
                    return;
                }
                boolean switchAChecked = ((TcControlBinding) controlActivity.getMBinding()).toothbrush.modeSwitchA.isChecked();
                ((TcControlBinding) controlActivity.getMBinding()).toothbrush.timerSeekBar.getProgress();
                // Reached only when at least one of A and B is off. The charge mode follows A: for
                // example, A off sends false even when B is on.
                controlActivity.setChargeMode(switchAChecked);
                return;
            case 1:
                DeviceDetails deviceDetails = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                // Throws NullPointerException and opens nothing when there is no current device.
                Objects.requireNonNull(deviceDetails);
                String version = controlActivity.deviceVersion;
                Intent intent = new Intent(controlActivity, Tc51ModeParamsActivity.class);
                intent.putExtra("deviceDetails", deviceDetails);
                intent.putExtra("version", version);
                // Both parameter paths open the same screen; false here and true in the default
                // branch tell it which set to use.
                intent.putExtra("ageMode", false);
                controlActivity.startActivity(intent);
                return;
            case 2:
                DeviceDetails current = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                String colorCode = current == null ? null : current.getColorCode();
                // A missing or empty color code falls back to F, so the help screen always
                // receives a non-empty code.
                if (colorCode == null || colorCode.length() == 0) {
                    colorCode = "F";
                }
                Intent helpIntent = new Intent(controlActivity, Tc51ModeHelpActivity.class);
                helpIntent.putExtra("colorCode", colorCode);
                controlActivity.startActivity(helpIntent);
                return;
            default:
                DeviceDetails ageModeDetails = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                Objects.requireNonNull(ageModeDetails);
                String ageModeVersion = controlActivity.deviceVersion;
                Intent ageModeIntent = new Intent(controlActivity, Tc51ModeParamsActivity.class);
                ageModeIntent.putExtra("deviceDetails", ageModeDetails);
                ageModeIntent.putExtra("version", ageModeVersion);
                ageModeIntent.putExtra("ageMode", true);
                controlActivity.startActivity(ageModeIntent);
                return;
        }
    }
}
