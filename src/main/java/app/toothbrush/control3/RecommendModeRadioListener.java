/*
 * Marks the pressure part of the recommendation form as answered whenever this radio group
 * changes. The confirm button is enabled only once the brush and timer flags are also set.
 */
package app.toothbrush.control3;

import android.widget.RadioGroup;

import com.norvetix.main.device.tb.tc51.Tc51RecommendActivity;

import app.binding2.RecommendBinding;

public final class RecommendModeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final Tc51RecommendActivity activity;

    public RecommendModeRadioListener(Tc51RecommendActivity tc51RecommendActivity) {
        this.activity = tc51RecommendActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int n10) {
        n10 = Tc51RecommendActivity.DEFAULT_VALUE;
        this.activity.isPressureRecommended = true;
        // The listener for whichever part is answered last is the one that enables confirm. It is
        // never disabled here.
        if (this.activity.isBrushRecommended && this.activity.isTimerRecommended) {
            ((RecommendBinding)this.activity.getBinding()).tvConfirm.setEnabled(true);
        }
    }
}
