/*
 * One checked-change listener type serves four screens, and the action code decides how the
 * untyped target is cast. The code and the target must therefore be paired correctly, or the cast
 * throws ClassCastException. Action 0 enables a switch and dims its labels on Fl71ControlActivity.
 * Action 1 reveals an extra layout and fades the other options on Fl71UsefulOptionActivity. Action
 * 2 enables the power switch on Tc51ControlActivity, and any other code updates a
 * SceneEditFragment dialog. Each branch only changes view state through the target's binding.
 */
package app.device.fl71;

import android.view.View;
import android.widget.CompoundButton;

import app.base2.BindingActivity;
import app.binding2.ControlActivityBinding;
import app.binding2.FlUsefulOptionBinding;
import app.binding2.SceneDialogBinding;
import app.binding2.TcControlBinding;
import app.toothbrush.settings.SceneEditFragment;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ControlCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    /**
     * Held as Object because its real type depends on action; each case casts it to the matching
     * screen.
     */
    public final Object target;

    public ControlCheckedListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    public void onCheckedChanged(CompoundButton view, boolean checked) {
        int index;
        Object target = this.target;
        switch (this.action) {
            case 0: {
                // Enable the action switch and dim its labels with the checked state
                BindingActivity control = (Fl71ControlActivity) target;
                index = Fl71ControlActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(control, "this$0");
                ((ControlActivityBinding) control.getBinding()).actionSwitch.setEnabled(checked);
                ((ControlActivityBinding) control.getBinding()).leftLabel.setAlpha(checked ? 1.0f : 0.4f);
                ((ControlActivityBinding) control.getBinding()).rightLabel.setAlpha(checked ? 1.0f : 0.4f);
                return;
            }
            case 1: {
                // Show layout three and dim the other options while checked
                BindingActivity option = (Fl71UsefulOptionActivity) target;
                index = Fl71UsefulOptionActivity.defaultCode;
                Intrinsics.checkNotNullParameter(option, "this$0");

                ((FlUsefulOptionBinding) option.getBinding()).layoutThree.setVisibility(!checked ? View.GONE : View.VISIBLE);

                ((FlUsefulOptionBinding) option.getBinding()).textFive.setAlpha(checked ? 0.4f : 1.0f);
                ((FlUsefulOptionBinding) option.getBinding()).checkBoxThree.setAlpha(checked ? 0.4f : 1.0f);
                ((FlUsefulOptionBinding) option.getBinding()).textSix.setAlpha(checked ? 0.4f : 1.0f);
                ((FlUsefulOptionBinding) option.getBinding()).textOne.setAlpha(checked ? 0.4f : 1.0f);
                ((FlUsefulOptionBinding) option.getBinding()).checkBoxOne.setAlpha(checked ? 0.4f : 1.0f);
                ((FlUsefulOptionBinding) option.getBinding()).textTwo.setAlpha(checked ? 0.4f : 1.0f);
                ((FlUsefulOptionBinding) option.getBinding()).textSeven.setAlpha(checked ? 0.4f : 1.0f);
                ((FlUsefulOptionBinding) option.getBinding()).checkBoxFour.setAlpha(checked ? 0.4f : 1.0f);
                ((FlUsefulOptionBinding) option.getBinding()).layoutTwo.setAlpha(checked ? 0.4f : 1.0f);
                ((FlUsefulOptionBinding) option.getBinding()).textEight.setAlpha(checked ? 0.4f : 1.0f);
                ((FlUsefulOptionBinding) option.getBinding()).textFour.setAlpha(checked ? 0.4f : 1.0f);
                ((FlUsefulOptionBinding) option.getBinding()).checkBoxTwo.setAlpha(checked ? 0.4f : 1.0f);
                ((FlUsefulOptionBinding) option.getBinding()).layoutOne.setAlpha(checked ? 0.4f : 1.0f);
                ((FlUsefulOptionBinding) option.getBinding()).textTwelve.setAlpha(checked ? 0.4f : 1.0f);
                ((FlUsefulOptionBinding) option.getBinding()).imageView.setAlpha(!checked ? 1.0f : 0.4f);
                return;
            }
            case 2: {
                // tc51 power
                BindingActivity tc51 = (Tc51ControlActivity) target;
                index = Tc51ControlActivity.defaultRequestCode;
                Intrinsics.checkNotNullParameter(tc51, "this$0");
                ((TcControlBinding) tc51.getBinding()).includeBody.powerSwitch.setEnabled(checked);
                return;
            }
            default: {
                // Enable confirm once a scene name is set; the seek bar follows the checked state
                SceneEditFragment fragment = (SceneEditFragment) target;
                index = SceneEditFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The fragment's binding can be null, so each read is guarded by checkNotNull,
                // which throws if the dialog view is no longer bound.
                SceneDialogBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Any non-empty text counts as a name, including whitespace alone.
                boolean accepted = String.valueOf(binding.sceneNameInput.getText()).length() > 0; // accepted flag
                // The confirm button is only ever enabled here, never disabled. Toggling with an
                // empty name leaves the button's earlier state unchanged.
                if (accepted) {
                    SceneDialogBinding confirmBinding = fragment.binding;
                    Intrinsics.checkNotNull(confirmBinding);
                    confirmBinding.confirmButton.setEnabled(true);
                }
                SceneDialogBinding seekBinding = fragment.binding;
                Intrinsics.checkNotNull(seekBinding);
                // The seek bar follows the checked state whether or not a name has been entered.
                seekBinding.lowerLightSeekBar.setEnabled(checked);
                return;
            }
        }
    }
}
