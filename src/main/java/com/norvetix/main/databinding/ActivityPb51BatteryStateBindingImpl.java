/*
 * Builds the typed view references for the battery-state layout. mapBindings scans the root once
 * and puts each view whose id is listed in sViewsWithIds into the slot stored there. The private
 * constructor then casts those slots and passes them to the superclass. There are no variables or
 * observed fields, so the dirty flag only moves from invalidateAll, through requestRebind, to
 * executeBindings, which clears it.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvetix.main.R;

public class ActivityPb51BatteryStateBindingImpl extends ActivityPb51BatteryStateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root LinearLayout, which has no id entry, and the ids fill slots
        // 1 to 16, so 17 slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_control, 2);
        sViewsWithIds.put(R.id.layout_battery_health, 3);
        sViewsWithIds.put(R.id.tv_battery_health_value, 4);
        sViewsWithIds.put(R.id.progress_battery_health, 5);
        sViewsWithIds.put(R.id.layout_realtime_battery_data, 6);
        sViewsWithIds.put(R.id.tv_battery_voltage_value, 7);
        sViewsWithIds.put(R.id.tv_battery_current_value, 8);
        sViewsWithIds.put(R.id.tv_battery_power_value, 9);
        sViewsWithIds.put(R.id.tv_battery_temperature_value, 10);
        sViewsWithIds.put(R.id.layout_battery_statistics, 11);
        sViewsWithIds.put(R.id.tv_battery_cycle_count_value, 12);
        sViewsWithIds.put(R.id.tv_total_discharge_value, 13);
        sViewsWithIds.put(R.id.tv_total_discharge_duration_value, 14);
        sViewsWithIds.put(R.id.layout_battery_design_info, 15);
        sViewsWithIds.put(R.id.imv_battery_design_info_arrow, 16);
    }
    /**
     * -1L marks every bit dirty until the constructor's invalidateAll narrows it to 0x1L, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPb51BatteryStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPb51BatteryStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, which is why
        // bindings[16] comes first; swapping two views of one type here still compiles.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets the binding be looked up again from the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
