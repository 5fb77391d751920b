/*
 * Reacts to a switch on one of two hosts, chosen by type. Type 0 dims three views of the
 * useful-option screen while this switch or checkBoxFive is checked. Any other type shows an
 * over-pressure option layout in a dialog fragment only while checked.
 */
package app.device.fl71;

import android.view.View;
import android.widget.CompoundButton;

import app.binding2.FlUsefulOptionBinding;
import app.binding2.OverpressureDialogBinding;
import app.toothbrush.settings.OverpressureDialogFragment;

import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;

public final class OptionToggleListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which screen this listener serves.
    public final int type;

    /**
     * Stored as Object and cast per type: a Fl71UsefulOptionActivity for 0, otherwise an
     * OverpressureDialogFragment.
     */
    public final Object target;

    public OptionToggleListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        OverpressureDialogBinding overpressureDialogBinding;
        // Starts as GONE and becomes VISIBLE only when the default branch sees a checked switch.
        int visibility = View.GONE;
        switch (this.type) {
            case 0:
                Fl71UsefulOptionActivity fl71UsefulOptionActivity = (Fl71UsefulOptionActivity) this.target;
                View textView = ((FlUsefulOptionBinding) fl71UsefulOptionActivity.getBinding()).textFive;
                // checkBoxFive is read at the moment of the change, so a view stays dimmed while
                // either box is on. For example, unchecking this switch while checkBoxFive is
                // checked still gives 0.4, and only both off gives 1.0.
                float alpha = (isChecked || ((FlUsefulOptionBinding) fl71UsefulOptionActivity.getBinding()).checkBoxFive.isChecked()) ? 0.4f : 1.0f;
                textView.setAlpha(alpha);
                // checkBoxThree and textSix follow the same either-box rule as textFive.
                View textView2 = ((FlUsefulOptionBinding) fl71UsefulOptionActivity.getBinding()).checkBoxThree;
                float alpha2 = (isChecked || ((FlUsefulOptionBinding) fl71UsefulOptionActivity.getBinding()).checkBoxFive.isChecked()) ? 0.4f : 1.0f;
                textView2.setAlpha(alpha2);
                View textView3 = ((FlUsefulOptionBinding) fl71UsefulOptionActivity.getBinding()).textSix;
                float alpha3 = (isChecked || ((FlUsefulOptionBinding) fl71UsefulOptionActivity.getBinding()).checkBoxFive.isChecked()) ? 0.4f : 1.0f;
                textView3.setAlpha(alpha3);
                return;
            default:
                OverpressureDialogFragment overpressureDialogFragment = (OverpressureDialogFragment) this.target;
                // The fragment's binding field is read when the toggle fires, not when the
                // listener is built.
                overpressureDialogBinding = overpressureDialogFragment.binding;
                View layoutOverpressureOption = overpressureDialogBinding.layoutOverpressureOption;
                if (isChecked) {
                    visibility = View.VISIBLE;
                }
                layoutOverpressureOption.setVisibility(visibility);
                return;
        }
    }
}
