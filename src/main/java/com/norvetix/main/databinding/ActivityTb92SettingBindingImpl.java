/*
 * Fills the settings binding's views from the activity_tb_92_setting tree and carries no variables
 * or observed fields, so a rebind has nothing to write into the views. The constructor maps 29
 * views by id into an array, passes 28 of them to the parent, keeps the root itself and starts
 * with one pending flag; executeBindings just clears that flag. hasPendingBindings therefore
 * reports true from construction until the first executeBindings runs, then false until
 * invalidateAll is called again.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvetix.main.R;

public class ActivityTb92SettingBindingImpl extends ActivityTb92SettingBinding {

    /**
     * No included layouts are declared, so null goes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its array slot; slots 1 to 28 come from this table and slot 0 is
        // the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_ble_update, 1);
        sViewsWithIds.put(R.id.tv_ble_update, 2);
        sViewsWithIds.put(R.id.layout_driver_update, 3);
        sViewsWithIds.put(R.id.tv_driver_update, 4);
        sViewsWithIds.put(R.id.layout_tb_calibrate, 5);
        sViewsWithIds.put(R.id.layout_vibration_warning, 6);
        sViewsWithIds.put(R.id.tv_emergency_title, 7);
        sViewsWithIds.put(R.id.cb_vibration_warning, 8);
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
        sViewsWithIds.put(R.id.layout_reset, 21);
        sViewsWithIds.put(R.id.tv_setting_deviceNo, 22);
        sViewsWithIds.put(R.id.tv_setting_version, 23);
        sViewsWithIds.put(R.id.tv_setting_sn, 24);
        sViewsWithIds.put(R.id.layout_device_edit, 25);
        sViewsWithIds.put(R.id.tv_setting_devices_name, 26);
        sViewsWithIds.put(R.id.layout_device_instructions, 27);
        sViewsWithIds.put(R.id.layout_delete, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // bit 0: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTb92SettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: slot 0 for the root plus the 28 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActivityTb92SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots, which is why onFieldChange handles
        // none. The argument order must match the parent's parameter list, since views of the same
        // type could be swapped without any error.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[14], (android.widget.CheckBox) bindings[17],
                (android.widget.CheckBox) bindings[20], (android.widget.CheckBox) bindings[11],
                (android.widget.CheckBox) bindings[8], (android.widget.LinearLayout) bindings[1],
                (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[28], (android.widget.LinearLayout) bindings[25],
                (android.widget.LinearLayout) bindings[27], (android.widget.LinearLayout) bindings[3],
                (android.widget.RelativeLayout) bindings[12], (android.widget.RelativeLayout) bindings[15],
                (android.widget.RelativeLayout) bindings[18], (android.widget.LinearLayout) bindings[21],
                (android.widget.RelativeLayout) bindings[9], (android.widget.LinearLayout) bindings[5],
                (android.widget.RelativeLayout) bindings[6], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[10]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag associates root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set, so one rebind pass is scheduled even though that pass only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; setting it marks the binding as pending until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered in this class, so any field callback is ignored and reports
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flags under the lock just ends the pending state
        // that hasPendingBindings reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
