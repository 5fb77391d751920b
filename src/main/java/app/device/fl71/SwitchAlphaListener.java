/*
 * Routes a switch change to one of six screens or dialogs, chosen by type, and adjusts visibility,
 * enabled state or alpha there. The defaults declared at the start of onCheckedChanged are shared
 * by every branch and are overridden only where a branch needs another value. Each branch casts
 * target to its own host class, so target must match type.
 */
package app.device.fl71;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import app.base2.BindingActivity;
import app.binding2.ActivityMm61ControlBinding;
import app.binding2.FlUsefulOptionBinding;
import app.binding2.RecordHelpBinding;
import app.binding2.SceneDialogBinding;
import app.binding2.TcControlBinding;
import app.binding2.WirelessBinding;
import app.toothbrush.settings.SceneEditFragment;

import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;
import com.norvetix.main.device.mm.MM61ControlActivity;
import com.norvetix.main.device.pb.Pb51WirelessActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordHelpActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import kotlin.ranges.RangesKt;

public final class SwitchAlphaListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which screen this listener serves.
    public final int type;

    public final Object target;

    public SwitchAlphaListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SceneDialogBinding sceneDialogBinding;
        SceneDialogBinding sceneDialogBinding2;
        SceneDialogBinding sceneDialogBinding3;
        // alpha starts at 0.4, visibility at GONE and index at 0. Branches switch alpha to 1.0 or
        // visibility to VISIBLE only when checked.
        boolean hasName = true;
        float alpha = 0.4f;
        int visibility = View.GONE;
        int index = 0;
        switch (this.type) {
            case 0:
                // layoutTwo is visible only while the switch is checked.
                BindingActivity bindingActivity = (Fl71UsefulOptionActivity) this.target;
                View layoutTwo = ((FlUsefulOptionBinding) bindingActivity.getBinding()).layoutTwo;
                if (isChecked) {
                    visibility = View.VISIBLE;
                }
                layoutTwo.setVisibility(visibility);
                return;
            case 1:
                BindingActivity bindingActivity2 = (MM61ControlActivity) this.target;
                ((ActivityMm61ControlBinding) bindingActivity2.getBinding()).seekBar2.setEnabled(isChecked);
                ((ActivityMm61ControlBinding) bindingActivity2.getBinding()).icon9.setAlpha(isChecked ? 1.0f : 0.4f);
                ActivityMm61ControlBinding controlBinding = (ActivityMm61ControlBinding) bindingActivity2.getBinding();
                if (isChecked) {
                    alpha = 1.0f;
                }
                controlBinding.icon8.setAlpha(alpha);
                ((ActivityMm61ControlBinding) bindingActivity2.getBinding()).divider3.setVisibility(isChecked ? visibility : View.VISIBLE);
                return;
            case 2:
                BindingActivity bindingActivity3 = (Pb51WirelessActivity) this.target;
                ViewGroup layoutWorkTogether = ((WirelessBinding) bindingActivity3.getBinding()).layoutWorkTogether;
                if (isChecked) {
                    alpha = 1.0f;
                }
                // Converts the 0 to 1 view alpha into the 0 to 255 drawable scale. 1.0 gives 255,
                // and 0.4 gives (int)(0.4 × 255) = 102.
                int trackAlpha = (int) (RangesKt.coerceAtMost(alpha, 1.0f) * 255.0f);
                // Only direct children of layoutWorkTogether are visited. Deeper views are
                // affected only through the alpha of their parent.
                int childCount = layoutWorkTogether.getChildCount();
                while (index < childCount) {
                    View childAt = layoutWorkTogether.getChildAt(index);
                    // A Switch keeps its own view alpha, and only its track drawable is dimmed. A
                    // Switch whose track is null is skipped.
                    if (childAt instanceof Switch) {
                        Drawable trackDrawable = ((Switch) childAt).getTrackDrawable();
                        if (trackDrawable != null) {
                            trackDrawable.setAlpha(trackAlpha);
                        }
                    } else {
                        childAt.setAlpha(alpha);
                    }
                    index++;
                }
                return;
            case 3:
                BindingActivity bindingActivity4 = (Tc51BaseRecordHelpActivity) this.target;
                ((RecordHelpBinding) bindingActivity4.getBinding()).tvNext.setEnabled(isChecked);
                return;
            case 4:
                BindingActivity bindingActivity5 = (Tc51ControlActivity) this.target;
                // The layout sits inside includeBody and is visible only while checked.
                View layoutDetail = ((TcControlBinding) bindingActivity5.getBinding()).includeBody.layoutDetail;
                if (isChecked) {
                    visibility = View.VISIBLE;
                }
                layoutDetail.setVisibility(visibility);
                return;
            default:
                SceneEditFragment sceneEditFragment = (SceneEditFragment) this.target;
                sceneDialogBinding = sceneEditFragment.binding;
                // The confirm button is enabled only when the name field has text. An empty name
                // leaves the button as it was, because this branch never disables it.
                if (String.valueOf(sceneDialogBinding.sceneNameInput.getText()).length() == 0) {
                    hasName = false;
                }
                if (hasName) {
                    sceneDialogBinding3 = sceneEditFragment.binding;
                    sceneDialogBinding3.confirmButton.setEnabled(true);
                }
                sceneDialogBinding2 = sceneEditFragment.binding;
                // The seek bar follows the switch whether or not a name has been entered.
                sceneDialogBinding2.upperLightSeekBar.setEnabled(isChecked);
                return;
        }
    }
}
