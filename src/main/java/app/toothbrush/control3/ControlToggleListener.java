/*
 * Reacts to two switches on the control screen by changing which layouts are visible. Type 0 shows
 * the option detail layout while its switch is checked. Any other type replaces the default mode
 * layout with the age mode layout while checked, and swaps back when unchecked.
 */
package app.toothbrush.control3;

import android.view.View;
import android.widget.CompoundButton;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import app.binding2.TcControlBinding;

public final class ControlToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Tc51ControlActivity activity;

    public ControlToggleListener(Tc51ControlActivity tc51ControlActivity, int type) {
        this.type = type;
        this.activity = tc51ControlActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int visible = 0;
        if (this.type == 0) {
            Tc51ControlActivity tc51ControlActivity = this.activity;
            ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.layoutOptionDetail.setVisibility(!isChecked ? 8 : visible);
            return;
        }
        Tc51ControlActivity tc51ControlActivity = this.activity;
        ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.layoutDefaultMode.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked) {
            View defaultModeView = ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.layoutDefaultMode;
            defaultModeView.setVisibility(View.GONE);
            View ageModeView = ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.layoutAgeMode;
            ageModeView.setVisibility(View.VISIBLE);
            return;
        }
        View defaultModeView = ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.layoutDefaultMode;
        defaultModeView.setVisibility(View.VISIBLE);
        View ageModeView = ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.layoutAgeMode;
        ageModeView.setVisibility(View.GONE);
    }
}
