/*
 * A checked-change listener whose id picks which static DEFAULT_STATE is read: 0 selects
 * WakeupModeSheet, and any other id selects ExtendedWakeupSheet.
 */
package app.toothbrush.settings;

import android.widget.CompoundButton;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public ToggleListener(int p) {
        this.id = p;
    }

    /**
     * Chosen at construction, this id selects the switch branch in onCheckedChanged.
     */
    public final int id;

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // The new state is ignored; only the sheet's static field is read
        switch (id) {
            case 0: {
                int state = WakeupModeSheet.DEFAULT_STATE;
                return;
            }
            default: {
                int state = ExtendedWakeupSheet.DEFAULT_STATE;
                return;
            }
        }
    }
}
