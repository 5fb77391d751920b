/*
 * Listens for checked changes on Fl71UsefulOptionActivity, with two behaviours chosen by the
 * action code. Action 0 fades textOne, checkBoxOne and textTwo to 0.4 while either this box or
 * checkBoxFive is checked, and restores full opacity only when both are clear. Any other action
 * shows layoutOne while checked and removes it from the layout otherwise.
 */
package app.device.fl71;

import android.view.View;
import android.widget.CompoundButton;

import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UsefulOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final Fl71UsefulOptionActivity activity;

    public UsefulOptionCheckedListener(Fl71UsefulOptionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        float textOneAlpha;
        float boxOneAlpha;
        float textTwoAlpha;
        switch (this.action) {
            case 0:
                int i = Fl71UsefulOptionActivity.defaultCode;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // All three tests are one rule written two ways: dim if isChecked or checkBoxFive
                // is checked. isChecked is the new state passed in, while checkBoxFive is read
                // live from the binding. Example: this box unchecked with checkBoxFive checked
                // gives 0.4 for all three views.
                if (!isChecked && !this.activity.getBinding().checkBoxFive.isChecked()) {
                    textOneAlpha = 1.0f;
                } else {
                    textOneAlpha = 0.4f;
                }
                this.activity.getBinding().textOne.setAlpha(textOneAlpha);
                if (!isChecked && !this.activity.getBinding().checkBoxFive.isChecked()) {
                    boxOneAlpha = 1.0f;
                } else {
                    boxOneAlpha = 0.4f;
                }
                this.activity.getBinding().checkBoxOne.setAlpha(boxOneAlpha);
                if (isChecked || this.activity.getBinding().checkBoxFive.isChecked()) {
                    textTwoAlpha = 0.4f;
                } else {
                    textTwoAlpha = 1.0f;
                }
                this.activity.getBinding().textTwo.setAlpha(textTwoAlpha);
                return;
            default:
                int i2 = Fl71UsefulOptionActivity.defaultCode;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // GONE rather than INVISIBLE, so the hidden layout takes up no space.
                this.activity.getBinding().layoutOne.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
