/*
 * Concrete binding for the settings layout. It collects every view that has an id in one pass over
 * the inflated tree, then passes them to the abstract parent in field order. The static table maps
 * each view id to a slot in the array that mapBindings fills, and the private constructor reads
 * those slots back by number. The layout has no variables or observed fields, so the dirty-flag
 * methods only track whether a rebind is pending, and executeBindings writes nothing to the views.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;

public class ActivityTc51SettingBindingImpl extends ActivityTc51SettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no nested bindings are created.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_ble_update, 1);
        sViewsWithIds.put(R.id.tv_ble_update, 2);
        sViewsWithIds.put(R.id.layout_driver_update, 3);
        sViewsWithIds.put(R.id.tv_driver_update, 4);
        sViewsWithIds.put(R.id.layout_tb_calibrate, 5);
        sViewsWithIds.put(R.id.layout_head_reminder, 6);
        sViewsWithIds.put(R.id.tv_head_reminder_title, 7);
        sViewsWithIds.put(R.id.cb_head_reminder, 8);
        sViewsWithIds.put(R.id.layout_stress_reminder, 9);
        sViewsWithIds.put(R.id.tv_stress_reminder_title, 10);
        sViewsWithIds.put(R.id.cb_stress_reminder, 11);
        sViewsWithIds.put(R.id.layout_flight_mode, 12);
        sViewsWithIds.put(R.id.tv_flight_mode_title, 13);
        sViewsWithIds.put(R.id.cb_flight_mode, 14);
        sViewsWithIds.put(R.id.layout_high_freq, 15);
        sViewsWithIds.put(R.id.tv_high_freq_title, 16);
        sViewsWithIds.put(R.id.cb_high_freq, 17);
        sViewsWithIds.put(R.id.layout_knapsack, 18);
        sViewsWithIds.put(R.id.tv_knapsack_title, 19);
        sViewsWithIds.put(R.id.cb_knapsack, 20);
        sViewsWithIds.put(R.id.layout_age, 21);
        sViewsWithIds.put(R.id.tv_age_state, 22);
        sViewsWithIds.put(R.id.imv_age_arrow, 23);
        sViewsWithIds.put(R.id.layout_reset, 24);
        sViewsWithIds.put(R.id.tv_setting_deviceNo, 25);
        sViewsWithIds.put(R.id.tv_setting_version, 26);
        sViewsWithIds.put(R.id.tv_setting_sn, 27);
        sViewsWithIds.put(R.id.layout_device_edit, 28);
        sViewsWithIds.put(R.id.tv_setting_devices_name, 29);
        sViewsWithIds.put(R.id.layout_device_instructions, 30);
        sViewsWithIds.put(R.id.layout_delete, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Walks root once, fills a 32-slot array using the id table, then hands that array to the
     * private constructor.
     */
    public ActivityTc51SettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityTc51SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing zero local fields means nothing observable is registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 holds the root view. It is kept only so its tag can be cleared, and the parent
        // class does not expose it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root during mapping. setRootTag then links this binding to
        // root, so a later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each read and write of mDirtyFlags in these methods happens inside synchronized(this).
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings call clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout defines no variables, so the value is discarded and true is returned whatever
        // id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views. Clearing the flags is the whole rebind, and
        // afterwards hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
