/*
 * Relays a time picked in the single-time popup to the FL71 useful-options activity, which sends
 * it as a sensor configuration with the flag set to true.
 */
package app.device.fl71;

import com.norvetix.framework.popup.PopupSingleTimeSelect;
import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;

import model.TimeLabel;

public final class UsefulOptionTimeSelectListener implements PopupSingleTimeSelect.OnTimeSelectedListener {
    public final Fl71UsefulOptionActivity activity;

    public UsefulOptionTimeSelectListener(Fl71UsefulOptionActivity activity) {
        this.activity = activity;
    }

    @Override // com.norvetix.framework.popup.PopupSingleTimeSelect.OnTimeSelectedListener
    public final void onSelected(TimeLabel timeSelectBean) {
        // A null selection would throw NullPointerException when timeValue is read.
        Fl71UsefulOptionActivity.sendSensorConfig(this.activity, true, timeSelectBean.timeValue);
    }
}
