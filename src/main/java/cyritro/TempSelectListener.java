/*
 * Handles a pick from the HD temperature popup. The chosen TempData's text goes into the given
 * TextView, and then Hd71ControlsActivity.sendCycleTemp is called, the same flow as
 * DurationSelectListener.
 */
package cyritro;

import android.widget.TextView;

import com.norvetix.framework.popup.PopupHdTempSelect;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;

import model.TempData;

public final class TempSelectListener implements PopupHdTempSelect.OnTempSelectListener {
    public final TextView view;
    public final Hd71ControlsActivity activity;

    public TempSelectListener(TextView view, Hd71ControlsActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onTempSelected(TempData tempData) {
        view.setText(tempData.text);
        Hd71ControlsActivity.sendCycleTemp(activity);
    }
}
