/*
 * Gives typed access to the binding of the activity_sc_51_extra_water_list layout, which exposes
 * no views or variables here. The static bind and inflate methods get the binding through the
 * default DataBindingComponent and cast it to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalberex.norvetix.R;

public abstract class ExtraWaterListBinding extends ViewDataBinding {
    public ExtraWaterListBinding(Object obj, View view) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(obj, view, 0);
    }

    public static ExtraWaterListBinding bind(View view) {
        return (ExtraWaterListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sc_51_extra_water_list);
    }

    public static ExtraWaterListBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root is inflated detached.
        return (ExtraWaterListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_sc_51_extra_water_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ExtraWaterListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        return (ExtraWaterListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_sc_51_extra_water_list, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
