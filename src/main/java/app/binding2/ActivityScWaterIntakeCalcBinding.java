/*
 * Exposes the water-intake calculator layout as a data-binding type with no view fields or
 * variables; bind and inflate only forward the layout id to the library, which creates the
 * concrete subclass.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;

public abstract class ActivityScWaterIntakeCalcBinding extends ViewDataBinding {
    public ActivityScWaterIntakeCalcBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }

    public static ActivityScWaterIntakeCalcBinding bind(View view) {
        // The cast assumes the library returns a subclass of this type for this layout id.
        return (ActivityScWaterIntakeCalcBinding) bind(null, view, R.layout.activity_sc_51_water_intake_calc);
    }

    public static ActivityScWaterIntakeCalcBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityScWaterIntakeCalcBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Here attachToParent goes straight to the library, which does the attaching itself.
        return (ActivityScWaterIntakeCalcBinding) inflateInternal(inflater, R.layout.activity_sc_51_water_intake_calc, parent, attachToParent, null);
    }
}
