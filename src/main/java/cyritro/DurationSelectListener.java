/*
 * Handles a pick from the option wheel popup. The chosen string goes into the given TextView, and
 * then Hd71ControlsActivity.sendCycleTemp is called for the activity. Cancelling does nothing.
 */
package cyritro;

import android.widget.TextView;

import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;

public final class DurationSelectListener implements PopupOptionWheelSelect.OnOptionSelectListener {
    public final TextView view;
    public final Hd71ControlsActivity activity;

    public DurationSelectListener(TextView view, Hd71ControlsActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onOptionSelected(String duration) {
        // The text is set first, so sendCycleTemp runs after the view already shows the new pick.
        view.setText(duration);
        Hd71ControlsActivity.sendCycleTemp(activity);
    }

    @Override
    public final void onCancel() {}
}
