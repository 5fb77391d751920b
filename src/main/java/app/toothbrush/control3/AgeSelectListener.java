/*
 * Handles a wheel of labels that selects a work mode. A chosen label is turned into a work mode
 * number from its position in the list and sent through the activity. Dismissing the wheel turns
 * the work duration switch off.
 */
package app.toothbrush.control3;

import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import java.util.ArrayList;

import app.binding2.TcControlBinding;
import app.device.Tc51DeviceSettings;
import app.viewmodel2.Tc51ControlViewModel;

public final class AgeSelectListener implements PopupOptionWheelSelect.OnOptionSelectListener {
    public final Tc51ControlActivity activity;
    /**
     * Labels as shown in the wheel. indexOf matches the first equal label, so duplicate labels map
     * to the same mode.
     */
    public final ArrayList<String> durations;

    public AgeSelectListener(Tc51ControlActivity tc51ControlActivity, ArrayList<String> arrayList) {
        this.activity = tc51ControlActivity;
        this.durations = arrayList;
    }

    @Override
    public final void onCancel() {
        ((TcControlBinding)this.activity.getBinding()).toothbrush.switchWorkDuration.setChecked(false);
    }

    @Override
    public final void onOptionSelected(String string) {
        Tc51ControlActivity activity = this.activity;
        Tc51DeviceSettings controlState = ((Tc51ControlViewModel)activity.getViewModel()).controlState.getValue();
        // Only age group 1 counts, and a null state counts as 0. Example: index 1 sends 4 in age
        // group 1 when brushVersionCode is at least 2035, 6 when it is lower, and 10 outside age
        // group 1.
        int ageMode = controlState != null && controlState.getAgeGroup() == 1 ? 1 : 0;
        ArrayList<String> arrayList = this.durations;
        // The mode index offset depends on the age group and the device value
        Tc51ControlActivity.sendWorkMode(ageMode != 0 ? activity.brushVersionCode >= 2035 ? arrayList.indexOf(string) + 3 : arrayList.indexOf(string) + 5
                : arrayList.indexOf(string) + 9, activity);
    }
}
