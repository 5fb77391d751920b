/*
 * Marks the brushing recommendation as chosen and enables the confirm button once the timer and
 * pressure recommendations are chosen too.
 */
package app.toothbrush.control3;

import android.widget.RadioGroup;

import com.norvetix.main.device.tb.tc51.Tc51RecommendActivity;

import app.binding2.RecommendBinding;

public final class RecommendCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final Tc51RecommendActivity activity;

    public RecommendCheckedListener(Tc51RecommendActivity tc51RecommendActivity) {
        this.activity = tc51RecommendActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int requestCode = Tc51RecommendActivity.DEFAULT_VALUE;
        // Any change of checked button counts, whatever id arrives in i. The flag is set before
        // the test below, so this choice is counted in it.
        this.activity.isBrushRecommended = true;
        if (this.activity.isTimerRecommended && this.activity.isPressureRecommended) {
            ((RecommendBinding) this.activity.getMBinding()).tvConfirm.setEnabled(true);
        }
    }
}
