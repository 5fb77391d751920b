/*
 * Binds the settings layout by locating its 28 views by id and handing them to
 * ActivityTbSettingBinding. It declares no variables and registers no observables, so the only
 * binding state is a single dirty bit, set at construction and cleared by the first
 * executeBindings pass, which updates no view. The static sViewsWithIds table tells mapBindings
 * which array slot each id fills, and the constructor then takes those slots in the superclass's
 * parameter order.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;

public class ActivityTbSettingBindingImpl extends ActivityTbSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 28 are assigned here; slot 0 holds the root, so the array size passed to
        // mapBindings is 29.
        sViewsWithIds.put(R.id.tv_power_compensation, 1);
        sViewsWithIds.put(R.id.layout_power_compensation, 2);
        sViewsWithIds.put(R.id.layout_mode_gentle, 3);
        sViewsWithIds.put(R.id.imv_mode_gentle, 4);
        sViewsWithIds.put(R.id.tv_mode_gentle, 5);
        sViewsWithIds.put(R.id.imv_mode_gentle_state, 6);
        sViewsWithIds.put(R.id.layout_mode_clean, 7);
        sViewsWithIds.put(R.id.imv_mode_clean, 8);
        sViewsWithIds.put(R.id.tv_mode_clean, 9);
        sViewsWithIds.put(R.id.imv_mode_clean_state, 10);
        sViewsWithIds.put(R.id.tv_power_compensation_tip, 11);
        sViewsWithIds.put(R.id.layout_ble_update, 12);
        sViewsWithIds.put(R.id.tv_ble_update, 13);
        sViewsWithIds.put(R.id.layout_driver_update, 14);
        sViewsWithIds.put(R.id.tv_driver_update, 15);
        sViewsWithIds.put(R.id.layout_tb_calibrate, 16);
        sViewsWithIds.put(R.id.divider_emergency, 17);
        sViewsWithIds.put(R.id.layout_emergency, 18);
        sViewsWithIds.put(R.id.tv_emergency_titile, 19);
        sViewsWithIds.put(R.id.cbOnOffEmergency, 20);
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

    public ActivityTbSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 = the root at index 0 plus the 28 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityTbSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed; the indices are out of order because each
        // must match the superclass parameter in that position, for example bindings[20] is
        // cbOnOffEmergency and bindings[17] is dividerEmergency.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[20]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once it has been mapped, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it replaces the all-ones initial value, so
                // hasPendingBindings reports true until the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; nothing is stored and the method returns true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no case matches and the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view depends on a variable; afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
