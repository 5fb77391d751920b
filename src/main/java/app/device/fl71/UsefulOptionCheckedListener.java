package app.device.fl71;

import android.widget.CompoundButton;

import app.binding2.FlUsefulOptionBinding;
import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checked-change listener for the useful option screen. Action 0 dims options, and any other
 * action toggles layout one.
 */
public final class UsefulOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final Fl71UsefulOptionActivity activity;

    public UsefulOptionCheckedListener(Fl71UsefulOptionActivity fl71UsefulOptionActivity, int i) {
        this.action = i;
        this.activity = fl71UsefulOptionActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        float f;
        float f2;
        float f3;
        switch (this.action) {
            case 0:
                int i = Fl71UsefulOptionActivity.defaultCode;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Text one, box one and text two stay at 1.0 alpha only when neither this box nor
                // box five is checked. Otherwise they dim to 0.4.
                if (!z && !((FlUsefulOptionBinding) this.activity.getBinding()).checkBoxFive.isChecked()) {
                    f = 1.0f;
                } else {
                    f = 0.4f;
                }
                ((FlUsefulOptionBinding) this.activity.getBinding()).textOne.setAlpha(f);
                if (!z && !((FlUsefulOptionBinding) this.activity.getBinding()).checkBoxFive.isChecked()) {
                    f2 = 1.0f;
                } else {
                    f2 = 0.4f;
                }
                ((FlUsefulOptionBinding) this.activity.getBinding()).checkBoxOne.setAlpha(f2);
                if (z || ((FlUsefulOptionBinding) this.activity.getBinding()).checkBoxFive.isChecked()) {
                    f3 = 0.4f;
                } else {
                    f3 = 1.0f;
                }
                ((FlUsefulOptionBinding) this.activity.getBinding()).textTwo.setAlpha(f3);
                return;
            default:
                int i2 = Fl71UsefulOptionActivity.defaultCode;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ((FlUsefulOptionBinding) this.activity.getBinding()).layoutOne.setVisibility(z ? 0 : 8);
                return;
        }
    }
}
