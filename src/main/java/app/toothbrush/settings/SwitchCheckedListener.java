package app.toothbrush.settings;

import android.widget.CompoundButton;

/**
 * Checked-state changes reach this listener but leave views and callbacks untouched.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // the value is read but not used
        int state = ModeSettingsSheet.DEFAULT_MODE;
    }
}
