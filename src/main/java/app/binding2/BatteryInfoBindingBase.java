/*
 * Holds the eleven views of the battery-state layout (a container, a progress bar, a title bar and
 * eight value texts) as final fields, and inflates that layout. A data-binding subclass passes its
 * views to the protected constructor in parameter order, and they are stored unchanged. The static
 * inflate method returns the binding that the library creates for the layout, typed as this base
 * class.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

/**
 * The abstract binding of ActivityPb51BatteryStateBindingImpl (the generated base class, which the decompiled tree lacks):
 * the views its layout binds, in the order the binding passes them, and its variables.
 */
public abstract class BatteryInfoBindingBase extends ViewDataBinding {
    public final ConstraintLayout layoutBatteryDesignInfo;
    public final ProgressBar progressBatteryHealth;
    public final TitleBar titleBar;
    public final TextView tvBatteryCurrentValue;
    public final TextView tvBatteryCycleCountValue;
    public final TextView tvBatteryHealthValue;
    public final TextView tvBatteryPowerValue;
    public final TextView tvBatteryTemperatureValue;
    public final TextView tvBatteryVoltageValue;
    public final TextView tvTotalDischargeDurationValue;
    public final TextView tvTotalDischargeValue;

    /**
     * Subclasses pass views by position, so two TextViews swapped in a call compile but fill the
     * wrong fields. Nothing is checked, so a null view stays null in its field.
     */
    protected BatteryInfoBindingBase(Object bindingComponent, View root, ConstraintLayout layoutBatteryDesignInfo, ProgressBar progressBatteryHealth, TitleBar titleBar, TextView tvBatteryCurrentValue, TextView tvBatteryCycleCountValue, TextView tvBatteryHealthValue, TextView tvBatteryPowerValue, TextView tvBatteryTemperatureValue, TextView tvBatteryVoltageValue, TextView tvTotalDischargeDurationValue, TextView tvTotalDischargeValue) {
        // The 0 is the local field count: this binding registers no observable fields, so no field
        // change ever triggers a rebind through it.
        super(bindingComponent, root, 0);
        this.layoutBatteryDesignInfo = layoutBatteryDesignInfo;
        this.progressBatteryHealth = progressBatteryHealth;
        this.titleBar = titleBar;
        this.tvBatteryCurrentValue = tvBatteryCurrentValue;
        this.tvBatteryCycleCountValue = tvBatteryCycleCountValue;
        this.tvBatteryHealthValue = tvBatteryHealthValue;
        this.tvBatteryPowerValue = tvBatteryPowerValue;
        this.tvBatteryTemperatureValue = tvBatteryTemperatureValue;
        this.tvBatteryVoltageValue = tvBatteryVoltageValue;
        this.tvTotalDischargeDurationValue = tvTotalDischargeDurationValue;
        this.tvTotalDischargeValue = tvTotalDischargeValue;
    }

    /** Inflates activity_pb_51_battery_state (the screen's binding type is this base class). */
    public static BatteryInfoBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passing null as the binding component uses the default one. The cast requires the
        // binding class created for this layout to extend this base, or inflate throws
        // ClassCastException.
        return (BatteryInfoBindingBase) inflateInternal(inflater, R.layout.activity_pb_51_battery_state, root, attachToRoot, null);
    }
}
