/*
 * Reacts to a toggle by updating views on the screen object the listener was built with. The int
 * passed to the constructor picks the branch, and the Object target is cast to the matching screen
 * type. Each branch reads that screen's view binding and changes only visibility, alpha or text;
 * nothing is sent or stored. type and target must be paired as the switch expects, because a
 * mismatched target fails the cast with a ClassCastException.
 */
package app.device.callbacks2;

import android.view.View;
import android.widget.CompoundButton;

import app.binding2.StrengthAdjustDialogBinding;
import app.binding2.TcModeBinding;
import app.binding2.ActivityMm61UsefulOptionBinding;
import kotlin.jvm.internal.Intrinsics;
import app.toothbrush.settings.BrushPositionSheet;

import com.norvetix.main.device.mm.MM61PracticalActivity;
import com.norvetix.main.device.tb.tc51.Tc51ModeActivity;
import com.zalberex.norvetix.R;

/**
 * One [CompoundButton.OnCheckedChangeListener] shared by several screens; [type] selects the handler.
 *
 *  - type 0: [com.norvetix.main.device.mm.MM61PracticalActivity] — shows or hides a layout
 *    depending on the checked state.
 *  - type 1: [com.norvetix.main.device.tb.tc51.Tc51ModeActivity] —
 *    switches view alpha and the status text depending on the checked state.
 *  - other: [app.toothbrush.settings.BrushPositionSheet] —
 *    switches between the "all areas" text and the area controls.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Branch selector: 0 and 1 pick their own cases, and any other value falls to the default
     * branch.
     */
    public final int type;
    /**
     * The screen the listener acts on. Its runtime class must match the branch that type chooses.
     */
    public final Object target;

    public CheckedChangeHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0: {
                MM61PracticalActivity activity = (MM61PracticalActivity) this.target;
                int i = MM61PracticalActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMm61UsefulOptionBinding binding = (ActivityMm61UsefulOptionBinding) activity.getBinding();
                // GONE is used rather than INVISIBLE, so unchecking also removes the layout's
                // space from the screen.
                binding.layoutParams.setVisibility(z ? View.VISIBLE : View.GONE);
                return;
            }
            case 1: {
                Tc51ModeActivity activity = (Tc51ModeActivity) this.target;
                int i = Tc51ModeActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Checked gives the five mode views full opacity and shows the on text. Unchecked
                // dims the same five views to 0.4 and shows the off text, so they stay visible but
                // look inactive.
                if (z) {
                    ((TcModeBinding) activity.getBinding()).modeName.setAlpha(1.0F);
                    ((TcModeBinding) activity.getBinding()).modeSwitchLabel.setAlpha(1.0F);
                    ((TcModeBinding) activity.getBinding()).modeDesc.setAlpha(1.0F);
                    ((TcModeBinding) activity.getBinding()).modeIcon.setAlpha(1.0F);
                    ((TcModeBinding) activity.getBinding()).modeLevel.setAlpha(1.0F);
                    TcModeBinding binding = (TcModeBinding) activity.getBinding();
                    String text = activity.getString(R.string.tb_brush_mode_4_on);
                    binding.modeStatus.setText(text);
                } else {
                    ((TcModeBinding) activity.getBinding()).modeName.setAlpha(0.4F);
                    ((TcModeBinding) activity.getBinding()).modeSwitchLabel.setAlpha(0.4F);
                    ((TcModeBinding) activity.getBinding()).modeDesc.setAlpha(0.4F);
                    ((TcModeBinding) activity.getBinding()).modeIcon.setAlpha(0.4F);
                    ((TcModeBinding) activity.getBinding()).modeLevel.setAlpha(0.4F);
                    TcModeBinding binding = (TcModeBinding) activity.getBinding();
                    String text = activity.getString(R.string.tb_brush_mode_4_off);
                    binding.modeStatus.setText(text);
                }
                return;
            }
            default:
                int i = BrushPositionSheet.DEFAULT_MODE;
                BrushPositionSheet sheet = (BrushPositionSheet) this.target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Checked hides the all-areas text and shows the area controls, and unchecked does
                // the reverse. INVISIBLE is used both ways, so each view keeps its space and the
                // sheet's layout does not shift when toggled.
                if (z) {
                    StrengthAdjustDialogBinding strengthAdjustDialogBinding = sheet.binding;
                    // The sheet's binding is nullable. checkNotNull throws a NullPointerException
                    // if the toggle fires while it is null.
                    Intrinsics.checkNotNull(strengthAdjustDialogBinding);
                    strengthAdjustDialogBinding.tvAreaAll.setVisibility(View.INVISIBLE);
                    StrengthAdjustDialogBinding strengthAdjustDialogBinding2 = sheet.binding;
                    Intrinsics.checkNotNull(strengthAdjustDialogBinding2);
                    strengthAdjustDialogBinding2.layoutAreaControl.setVisibility(View.VISIBLE);
                    return;
                }
                StrengthAdjustDialogBinding strengthAdjustDialogBinding3 = sheet.binding;
                Intrinsics.checkNotNull(strengthAdjustDialogBinding3);
                strengthAdjustDialogBinding3.tvAreaAll.setVisibility(View.VISIBLE);
                StrengthAdjustDialogBinding strengthAdjustDialogBinding4 = sheet.binding;
                Intrinsics.checkNotNull(strengthAdjustDialogBinding4);
                strengthAdjustDialogBinding4.layoutAreaControl.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
