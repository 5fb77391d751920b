/*
 * Fills the view fields of the settings binding by mapping every view id in the layout to a fixed
 * slot in one array. The constructor gathers the views in a single tree walk and passes each slot
 * to the superclass in field order. The layout declares no variables or observables, so binding
 * only tracks a dirty flag. invalidateAll sets the flag, and executeBindings clears it without
 * touching any view.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;

public class ActivityVmSettingBindingImpl extends ActivityVmSettingBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; index 0 is the root, so entries run
     * from 1 to 27, and the array size of 28 passed to mapBindings covers both.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_power_compensation, 1);
        sViewsWithIds.put(R.id.tv_power_compensation_tip, 2);
        sViewsWithIds.put(R.id.layout_update, 3);
        sViewsWithIds.put(R.id.imv_update, 4);
        sViewsWithIds.put(R.id.tv_sit_down_title, 5);
        sViewsWithIds.put(R.id.layout_sit_down, 6);
        sViewsWithIds.put(R.id.cb_sit_down, 7);
        sViewsWithIds.put(R.id.layout_sit_down_sensor_content, 8);
        sViewsWithIds.put(R.id.layout_sensor_time, 9);
        sViewsWithIds.put(R.id.tv_sensor_time, 10);
        sViewsWithIds.put(R.id.layout_sensor_distance, 11);
        sViewsWithIds.put(R.id.tv_sensor_distance, 12);
        sViewsWithIds.put(R.id.tv_timing_title, 13);
        sViewsWithIds.put(R.id.layout_timing, 14);
        sViewsWithIds.put(R.id.cb_timing, 15);
        sViewsWithIds.put(R.id.layout_timing_content, 16);
        sViewsWithIds.put(R.id.layout_scheduled_time, 17);
        sViewsWithIds.put(R.id.tv_scheduled_time, 18);
        sViewsWithIds.put(R.id.layout_reset, 19);
        sViewsWithIds.put(R.id.tv_setting_deviceNo, 20);
        sViewsWithIds.put(R.id.tv_setting_version, 21);
        sViewsWithIds.put(R.id.tv_device_sn, 22);
        sViewsWithIds.put(R.id.tv_setting_sn, 23);
        sViewsWithIds.put(R.id.layout_device_edit, 24);
        sViewsWithIds.put(R.id.tv_setting_devices_name, 25);
        sViewsWithIds.put(R.id.layout_device_instructions, 26);
        sViewsWithIds.put(R.id.layout_delete, 27);
    }
    /**
     * The root LinearLayout taken from slot 0; it has no id, so it is not listed in sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVmSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an array of 28 slots, placing each view at
        // the index its id maps to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityVmSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in the static table, for example bindings[7] for
        // cb_sit_down; a slot holding a view of another type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root view, which the view lookup relied on, and setRootTag
        // then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for every binding, since there are no separate variables to
                // track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that writers use, so a flag set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Declares no variables, so it stores nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Has no expressions to apply to views; clearing the flag is enough to make
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
