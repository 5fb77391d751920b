/*
 * Abstract base binding for the extra water intake layout. It holds seven typed view references
 * that a subclass passes to its constructor. Its static inflate and bind methods go through
 * ViewDataBinding with the default DataBindingComponent and the layout
 * R.layout.activity_sc_51_extra_water_intake, and cast the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.weights.LiquidTypePickerView;
import com.norvetix.framework.weights.WaterCupProgressView;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class ExtraWaterIntakeBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText inputEditText;

    public final android.widget.FrameLayout container;

    public final com.norvetix.framework.weights.LiquidTypePickerView liquidTypePicker;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    public final com.norvetix.framework.weights.WaterCupProgressView waterCupView;

    public ExtraWaterIntakeBinding(Object _bindingComponent, View _root, AppCompatEditText inputEditText,
            FrameLayout container, LiquidTypePickerView liquidTypePicker, TextView primaryText,
            TextView secondaryText, TextView tertiaryText, WaterCupProgressView waterCupView) {
        // The 0 is the number of local observable fields, so this binding registers no field
        // listeners.
        super(_bindingComponent, _root, 0);
        this.inputEditText = inputEditText;
        this.container = container;
        this.liquidTypePicker = liquidTypePicker;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.waterCupView = waterCupView;
    }

    /**
     * The cast depends on the library producing a subclass of this type for the layout; with
     * attachToRoot false the view is inflated against root but not added to it.
     */
    public static ExtraWaterIntakeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean
            attachToRoot) {
        return (ExtraWaterIntakeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sc_51_extra_water_intake, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ExtraWaterIntakeBinding inflate(LayoutInflater inflater) {
        // With no parent, layout parameters on the layout's root element have no parent to resolve
        // against, and the view is returned unattached.
        return (ExtraWaterIntakeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sc_51_extra_water_intake, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ExtraWaterIntakeBinding bind(View view) {
        // The view must be the root of this layout, because the cast expects the binding class the
        // library pairs with that layout id.
        return (ExtraWaterIntakeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sc_51_extra_water_intake);
    }
}
