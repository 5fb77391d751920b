/*
 * Concrete binding for activity_hd_52_setting. It maps each view that has an id to a slot in an
 * array, hands those slots to the parent constructor as typed fields, and tracks whether a binding
 * pass is pending. The static sViewsWithIds table gives each view id a slot from 1 to 35, with
 * slot 0 holding the root LinearLayout, and the public constructor asks mapBindings to fill a
 * 36-slot array from the tree. No variable is stored and no field is observed, so the only
 * changing state is mDirtyFlags. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero, each under the instance lock.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;

public class ActivityHd52SettingBindingImpl extends ActivityHd52SettingBinding {

    /**
     * Null because there are no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. A slot must stay below the
        // 36 passed to mapBindings and must match the index the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_update, 1);
        sViewsWithIds.put(R.id.imv_update, 2);
        sViewsWithIds.put(R.id.imv_update_arrow, 3);
        sViewsWithIds.put(R.id.tv_timing_title, 4);
        sViewsWithIds.put(R.id.layout_timing, 5);
        // Example: cb_timing goes to slot 6, and the private constructor reads bindings[6] as the
        // CheckBox for cbTiming.
        sViewsWithIds.put(R.id.cb_timing, 6);
        sViewsWithIds.put(R.id.layout_timing_content, 7);
        sViewsWithIds.put(R.id.layout_scheduled_time, 8);
        sViewsWithIds.put(R.id.tv_scheduled_time, 9);
        sViewsWithIds.put(R.id.tv_protect, 10);
        sViewsWithIds.put(R.id.layout_protect, 11);
        sViewsWithIds.put(R.id.tv_protect_title, 12);
        sViewsWithIds.put(R.id.tv_protect_tip, 13);
        sViewsWithIds.put(R.id.switch_protect, 14);
        sViewsWithIds.put(R.id.tv_dust_clean_title, 15);
        sViewsWithIds.put(R.id.layout_dust_clean, 16);
        sViewsWithIds.put(R.id.switch_dust_clean, 17);
        sViewsWithIds.put(R.id.layout_dust_clean_time, 18);
        sViewsWithIds.put(R.id.tv_dust_clean_time, 19);
        sViewsWithIds.put(R.id.imv_dust_clean_arrow, 20);
        sViewsWithIds.put(R.id.layout_dust_clean_help, 21);
        sViewsWithIds.put(R.id.tv_nourish_title, 22);
        sViewsWithIds.put(R.id.layout_nourish, 23);
        sViewsWithIds.put(R.id.switch_nourish, 24);
        sViewsWithIds.put(R.id.layout_nourish_time, 25);
        sViewsWithIds.put(R.id.tv_nourish_time, 26);
        sViewsWithIds.put(R.id.imv_nourish_arrow, 27);
        sViewsWithIds.put(R.id.layout_reset, 28);
        sViewsWithIds.put(R.id.tv_setting_deviceNo, 29);
        sViewsWithIds.put(R.id.tv_setting_version, 30);
        sViewsWithIds.put(R.id.layout_device_edit, 31);
        sViewsWithIds.put(R.id.tv_setting_devices_name, 32);
        sViewsWithIds.put(R.id.imv_devices_name_arrow, 33);
        sViewsWithIds.put(R.id.layout_device_instructions, 34);
        sViewsWithIds.put(R.id.layout_delete, 35);
    }
    /**
     * Read from slot 0 as the root LinearLayout; no id in the table maps to 0, so it has no public
     * field.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHd52SettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 36 is the array length: slot 0 for the root plus the 35 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityHd52SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observable field count, then each slot cast to the parent's parameter
        // type, in the parent's parameter order rather than slot order. A slot whose view is of
        // another class throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Switch) bindings[17]
            , (android.widget.Switch) bindings[24]
            , (android.widget.Switch) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag and then calling setRootTag leaves the root marked with
        // this binding, so the library can find the binding from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass; until that pass runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined, so invalidating sets exactly that bit instead of or-ing
                // it into the old value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules the pass that ends in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id, known or not, yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags;
            // hasPendingBindings then stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
