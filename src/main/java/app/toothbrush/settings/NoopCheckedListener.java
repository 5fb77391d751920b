package app.toothbrush.settings;

/**
 * Checked-change listener with no effect. Toggling its button changes no setting here.
 */
public final class NoopCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public NoopCheckedListener() {
    }

    @Override
    public final void onCheckedChanged( android.widget.CompoundButton compoundButton,  boolean value) {
        // the checked state is ignored; only the sheet's static field is read
        int flag = BrushSettingsSheet.DEFAULT_VALUE;
    }
}
