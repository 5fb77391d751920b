/*
 * Applies three switch states to the MM61 control screen. It copies the power, mode and deep-clean
 * flags into the LampState held in the view model's updateResult. It then enables or disables the
 * controls by the power flag, picks the on or off control icon with matching divider visibility,
 * and sets the toggle to the deep-clean flag.
 */
package app.device.callbacks2;

import android.view.View;

import app.binding2.ActivityMm61ControlBinding;
import app.device.LampState;
import device.mm61.viewmodel.ControlViewModel;

import com.norvetix.main.device.mm.MM61ControlActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsApplyRunnable implements Runnable {
    public final MM61ControlActivity activity;
    /**
     * The three flags are fixed at construction. Power goes to the main switch, mode to the upper
     * switch and deep-clean to the lower switch.
     */
    public final boolean powerOn;
    public final boolean modeOn;
    public final boolean deepCleanOn;

    public SettingsApplyRunnable(MM61ControlActivity activity, boolean powerOn, boolean modeOn, boolean deepCleanOn) {
        this.activity = activity;
        this.powerOn = powerOn;
        this.modeOn = modeOn;
        this.deepCleanOn = deepCleanOn;
    }

    @Override
    public final void run() {
        MM61ControlActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // When updateResult holds no LampState, all three setters are skipped, but the views below
        // are still updated from the flags.
        ControlViewModel controlViewModel3 = (ControlViewModel) activity.getViewModel();
        Object updateResultValue4 = controlViewModel3.updateResult.getValue();
        boolean powerOn = this.powerOn;
        LampState connectionLamp = (LampState) updateResultValue4;
        if (connectionLamp != null) {
            connectionLamp.setMainSwitch(powerOn);
        }
        ControlViewModel controlViewModel2 = (ControlViewModel) activity.getViewModel();
        Object updateResultValue3 = controlViewModel2.updateResult.getValue();
        LampState amLamp = (LampState) updateResultValue3;
        if (amLamp != null) {
            amLamp.setUpperSwitch(modeOn);
        }
        ControlViewModel controlViewModel1 = (ControlViewModel) activity.getViewModel();
        Object updateResultValue2 = controlViewModel1.updateResult.getValue();
        boolean deepCleanOn = this.deepCleanOn;
        LampState brushLamp = (LampState) updateResultValue2;
        if (brushLamp != null) {
            brushLamp.setLowerSwitch(deepCleanOn);
        }
        // Example: powerOn=false disables the controls, shows ic_tb_control_off and makes divider4
        // and divider2 visible. powerOn=true enables them, shows the on icon and hides both
        // dividers.
        activity.setControlsEnabled(powerOn);
        if (powerOn) {
            ((ActivityMm61ControlBinding) activity.getBinding()).icon6.setImageResource(R.mipmap.ic_tb_control_on);
            ((ActivityMm61ControlBinding) activity.getBinding()).divider4.setVisibility(View.GONE);
            ((ActivityMm61ControlBinding) activity.getBinding()).divider2.setVisibility(View.GONE);
        } else {
            ((ActivityMm61ControlBinding) activity.getBinding()).icon6.setImageResource(R.mipmap.ic_tb_control_off);
            ((ActivityMm61ControlBinding) activity.getBinding()).divider4.setVisibility(View.VISIBLE);
            ((ActivityMm61ControlBinding) activity.getBinding()).divider2.setVisibility(View.VISIBLE);
        }

        ((ActivityMm61ControlBinding) activity.getBinding()).toggle.setChecked(deepCleanOn);
    }
}
