package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.zalberex.norvetix.R;

/**
 * Binding for activity_sc_51_extra_water_list that exposes no views or variables beyond the root.
 */
public abstract class ExtraWaterListBinding extends ViewDataBinding {
    public ExtraWaterListBinding(Object obj, View view) {
        super(0, view, obj);
    }

    public static ExtraWaterListBinding bind(View view) {
        // Reading the mapper makes sure its holder class is initialised.
        DataBinderMapperImpl mapper = f_2.a;
        return (ExtraWaterListBinding) ViewDataBinding.E(R.layout.activity_sc_51_extra_water_list,
                view, null);
    }

    public static ExtraWaterListBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and does not attach, unlike the three-argument form below, which passes
        // both through.
        DataBinderMapperImpl mapper = f_2.a;
        return (ExtraWaterListBinding) ViewDataBinding.K(layoutInflater,
                R.layout.activity_sc_51_extra_water_list, null, false, null);
    }

    public static ExtraWaterListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        DataBinderMapperImpl mapper = f_2.a;
        return (ExtraWaterListBinding) ViewDataBinding.K(layoutInflater,
                R.layout.activity_sc_51_extra_water_list, viewGroup, attachToParent, null);
    }
}
