/*
 * Concrete binding for activity_hd_52_control that locates every view with an ID once, during
 * construction, and tracks whether a binding pass is pending. A static table gives each view id a
 * slot. The public constructor has mapBindings walk the root's view tree into a 55-slot array, and
 * the private constructor casts those slots into the base constructor's parameters and keeps slot
 * 0 as the root. Pending work is a bit mask guarded by the instance lock: invalidateAll sets it
 * and calls requestRebind, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityHd52ControlBindingImpl extends ActivityHd52ControlBinding {

    /**
     * A null value tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 54 with no repeats,
     * and slot 0 is reserved for the root. For example, R.id.barrier_top maps to 22, so the
     * Barrier arrives at bindings[22] and is passed as barrierTop.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.control_content_layout, 2);
        sViewsWithIds.put(R.id.imv_ble_state, 3);
        sViewsWithIds.put(R.id.layout_hd_temp_preview, 4);
        sViewsWithIds.put(R.id.imv_hd_body, 5);
        sViewsWithIds.put(R.id.imv_hd_body_temp, 6);
        sViewsWithIds.put(R.id.imv_hd_nozzle_preview, 7);
        sViewsWithIds.put(R.id.layout_device_state, 8);
        sViewsWithIds.put(R.id.layout_ble_connect, 9);
        sViewsWithIds.put(R.id.tv_ble_connect_state, 10);
        sViewsWithIds.put(R.id.tv_ble_connect, 11);
        sViewsWithIds.put(R.id.imv_loading, 12);
        sViewsWithIds.put(R.id.layout_device_params, 13);
        sViewsWithIds.put(R.id.imv_temperature, 14);
        sViewsWithIds.put(R.id.tv_temperature, 15);
        sViewsWithIds.put(R.id.tv_temperature_desc, 16);
        sViewsWithIds.put(R.id.divider_params_1, 17);
        sViewsWithIds.put(R.id.imv_rpm, 18);
        sViewsWithIds.put(R.id.tv_rpm, 19);
        sViewsWithIds.put(R.id.tv_rpm_desc, 20);
        sViewsWithIds.put(R.id.layout_control, 21);
        sViewsWithIds.put(R.id.barrier_top, 22);
        sViewsWithIds.put(R.id.layout_nourish, 23);
        sViewsWithIds.put(R.id.tv_nourish, 24);
        sViewsWithIds.put(R.id.tv_nourish_tip, 25);
        sViewsWithIds.put(R.id.progress_nourish, 26);
        sViewsWithIds.put(R.id.tv_nourish_help, 27);
        sViewsWithIds.put(R.id.tv_nourish_reset, 28);
        sViewsWithIds.put(R.id.layout_temperature, 29);
        sViewsWithIds.put(R.id.tab_hd_temp, 30);
        sViewsWithIds.put(R.id.segment_selector_temp, 31);
        sViewsWithIds.put(R.id.layout_temp_cold_tip, 32);
        sViewsWithIds.put(R.id.layout_rpm, 33);
        sViewsWithIds.put(R.id.tab_hd_rpm, 34);
        sViewsWithIds.put(R.id.mask_hd_rpm, 35);
        sViewsWithIds.put(R.id.segment_selector_rpm, 36);
        sViewsWithIds.put(R.id.layout_intelligent, 37);
        sViewsWithIds.put(R.id.layout_cycle, 38);
        sViewsWithIds.put(R.id.layout_child, 39);
        sViewsWithIds.put(R.id.layout_red_light, 40);
        sViewsWithIds.put(R.id.switch_red_light, 41);
        sViewsWithIds.put(R.id.layout_option_help, 42);
        sViewsWithIds.put(R.id.layout_cycle_hot_wind, 43);
        sViewsWithIds.put(R.id.tv_cycle_hot_wind, 44);
        sViewsWithIds.put(R.id.tab_cycle_hot_wind, 45);
        sViewsWithIds.put(R.id.layout_cycle_cold_wind, 46);
        sViewsWithIds.put(R.id.tv_cycle_cold_wind, 47);
        sViewsWithIds.put(R.id.tab_cycle_cold_wind, 48);
        sViewsWithIds.put(R.id.layout_child_protection, 49);
        sViewsWithIds.put(R.id.switch_child_protection, 50);
        sViewsWithIds.put(R.id.layout_mode_quit, 51);
        sViewsWithIds.put(R.id.layout_control_mask, 52);
        sViewsWithIds.put(R.id.mask_error, 53);
        sViewsWithIds.put(R.id.mask, 54);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 55 is the array size: slot 0 for the root plus the 54 mapped ids. Adding a mapped id needs a
     * new slot number above 54 and a larger size here.
     */
    public ActivityHd52ControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order, not slot order, so each cast index
     * must match its parameter. For example, layoutChild takes bindings[39], the slot of
     * R.id.layout_child. The 0 after root means no observable fields are tracked, which matches
     * onFieldChange returning false.
     */
    private ActivityHd52ControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.FrameLayout) bindings[53]
            , (android.view.View) bindings[35]
            , (android.widget.ProgressBar) bindings[26]
            , (com.norvetix.framework.weights.SegmentSelectorView) bindings[36]
            , (com.norvetix.framework.weights.SegmentSelectorView) bindings[31]
            , (android.widget.Switch) bindings[50]
            , (android.widget.Switch) bindings[41]
            , (com.angcyo.tablayout.DslTabLayout) bindings[48]
            , (com.angcyo.tablayout.DslTabLayout) bindings[45]
            , (com.angcyo.tablayout.DslTabLayout) bindings[34]
            , (com.angcyo.tablayout.DslTabLayout) bindings[30]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 holds the root LinearLayout, which the base class exposes no field for.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so later lookups of the binding from that view
        // return this instance.
        setRootTag(root);
        // Schedules the first pass and replaces the all-ones initial value of mDirtyFlags with
        // 0x2.
        invalidateAll();
    }

    /**
     * Because executeBindings writes nothing, a full refresh only sets and later clears the flag.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also access
        // under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; requestRebind schedules executePendingBindings, which reaches
        // executeBindings later rather than here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the flags are zero only after executeBindings has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable id this binding knows. For any other id nothing is
        // stored, and returning false tells the caller the layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.hd.hd52.viewmodel.Hd52ControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, so this call does
     * not update the views.
     */
    public void setViewModel(@Nullable com.norvetix.main.device.hd.hd52.viewmodel.Hd52ControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the local field count is 0), so no change
        // notification can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to 0 so that hasPendingBindings returns false; no view values are
        // written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
