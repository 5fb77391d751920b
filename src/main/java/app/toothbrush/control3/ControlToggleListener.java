package app.toothbrush.control3;

import android.view.View;
import android.widget.CompoundButton;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import app.binding2.TcControlBinding;

/**
 * Type 0 shows the option details only while checked. Any other type shows the age mode layout
 * when checked and the default mode layout when unchecked.
 */
public final class ControlToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Tc51ControlActivity activity;

    public ControlToggleListener(Tc51ControlActivity tc51ControlActivity, int n10) {
        this.type = n10;
        this.activity = tc51ControlActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        int n10 = this.type;
        int visible = 0;
        if (n10 == 0) {
            Tc51ControlActivity tc51ControlActivity = this.activity;
            // 8 is View.GONE, so the hidden layout takes up no space, and 0 is View.VISIBLE.
            n10 = Tc51ControlActivity.defaultRequestCode;
            ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.layoutOptionDetail.setVisibility(!bl ? 8 : visible);
            return;
        }
        Tc51ControlActivity tc51ControlActivity = this.activity;
        n10 = Tc51ControlActivity.defaultRequestCode;
        ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.layoutDefaultMode.setVisibility(bl ? 0 : 8);
        // The end state when checked is the default mode gone and the age mode visible, whatever
        // the line above set.
        if (bl) {
            View view = ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.layoutDefaultMode;
            view.setVisibility(8);
            View view1 = ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.layoutAgeMode;
            view1.setVisibility(0);
            return;
        }
        View view = ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.layoutDefaultMode;
        view.setVisibility(0);
        View view1 = ((TcControlBinding)tc51ControlActivity.getBinding()).toothbrush.layoutAgeMode;
        view1.setVisibility(8);
    }
}
