/*
 * Reacts to a switch on one of two screens, chosen by type. On type 0 it enables the seek bar and
 * brightens its two icons while checked. On any other type it shows an over-pressure layout only
 * while checked.
 */
package app.device.fl71;

import android.view.View;
import android.widget.CompoundButton;

import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;
import app.binding2.ControlActivityBinding;
import app.binding2.OverPressureBinding;

import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51OverPressureActivity;

public final class ControlToggleListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which screen this listener serves.
    public final int type;

    /**
     * Cast in onCheckedChanged to the screen that type selects, so a mismatch throws
     * ClassCastException.
     */
    public final BaseMvvmActivity activity;

    public ControlToggleListener(BaseMvvmActivity baseMvvmActivity, int type) {
        this.type = type;
        this.activity = baseMvvmActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Starts as VISIBLE and is changed only in the default branch, where unchecked turns it
        // into GONE.
        int visibility = View.VISIBLE;
        switch (this.type) {
            case 0:
                // Checked gives icons at 1.0 alpha and an enabled seek bar. Unchecked gives 0.4
                // alpha and a disabled seek bar.
                BindingActivity bindingActivity = (Fl71ControlActivity) this.activity;
                ((ControlActivityBinding) bindingActivity.getBinding()).seekBar.setEnabled(isChecked);
                ((ControlActivityBinding) bindingActivity.getBinding()).iconEnd.setAlpha(isChecked ? 1.0f : 0.4f);
                ((ControlActivityBinding) bindingActivity.getBinding()).iconStart.setAlpha(isChecked ? 1.0f : 0.4f);
                return;
            default:
                // Every type other than 0 lands here, so the activity must then be a
                // Tc51OverPressureActivity.
                BindingActivity bindingActivity2 = (Tc51OverPressureActivity) this.activity;
                View layoutFirst = ((OverPressureBinding) bindingActivity2.getBinding()).layoutFirst;
                if (!isChecked) {
                    visibility = View.GONE;
                }
                layoutFirst.setVisibility(visibility);
                return;
        }
    }
}
