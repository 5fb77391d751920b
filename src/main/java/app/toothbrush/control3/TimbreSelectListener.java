/*
 * Wheel-popup listener that shows the chosen timbre label in the control header and sends a brush
 * command. The command's code depends on the label and the stored age group. A label that matches
 * neither timbre string updates the text but sends nothing. Cancel does nothing.
 */
package app.toothbrush.control3;

import app.binding2.TcControlBinding;
import app.device.DeviceSettings;
import app.viewmodel2.Tc51ControlViewModel;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;

public final class TimbreSelectListener implements PopupOptionWheelSelect.OnOptionSelectListener {
    public final Tc51ControlActivity activity;

    public TimbreSelectListener(Tc51ControlActivity tc51ControlActivity) {
        this.activity = tc51ControlActivity;
    }

    @Override
    public final void onOptionSelected(String str) {
        Intrinsics.checkNotNullParameter(str, "duration");
        ((TcControlBinding) this.activity.getBinding()).includeHeader.tvTimbre.setText(str);
        DeviceSettings d = ((Tc51ControlViewModel) this.activity.getViewModel()).brushSettings.getValue();
        // A missing settings value or age group counts as not 0, which leads to the 2 and 3 codes.
        Integer ageGroup = d != null ? d.getAgeGroup() : null;
        // Timbre codes: 0 (male) / 1 (female) for age group 0, otherwise 2 / 3
        int i = 1;
        // Labels are compared with the localised strings, so the popup must offer exactly those
        // texts for a command to be sent.
        if (Intrinsics.areEqual(str, this.activity.getString(R.string.tb_timbre_male))) {
            if (ageGroup != null && ageGroup.intValue() == 0) {
                i = 0;
            } else {
                i = 2;
            }
            Tc51ControlActivity.sendBrushCommand(i, this.activity);
        } else if (Intrinsics.areEqual(str, this.activity.getString(R.string.tb_timbre_female))) {
            // i starts at 1, so the female label keeps 1 only for age group 0.
            if (ageGroup == null || ageGroup.intValue() != 0) {
                i = 3;
            }
            Tc51ControlActivity.sendBrushCommand(i, this.activity);
        }
    }

    @Override
    public final void onCancel() {
    }
}
