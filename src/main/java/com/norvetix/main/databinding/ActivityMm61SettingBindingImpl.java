/*
 * Implements the setting-layout binding: mapBindings locates the root and the fifteen views that
 * carry ids, and the constructor passes them to the parent. There are no variables or observable
 * fields here. The dirty-flag cycle therefore only records that a pass is pending, and
 * executeBindings merely clears it.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMm61SettingBindingImpl extends ActivityMm61SettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 15 and slot 0 is the root LinearLayout, which is why mapBindings
        // is given 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvetix.main.R.id.tv_power_compensation, 1);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_power_compensation_tip, 2);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_update, 3);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_update, 4);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_sound, 5);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_sound_titile, 6);
        sViewsWithIds.put(com.norvetix.main.R.id.cbOnOffSound, 7);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_reset, 8);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_setting_deviceNo, 9);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_setting_version, 10);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_setting_sn, 11);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_device_edit, 12);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_setting_devices_name, 13);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_device_instructions, 14);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_delete, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMm61SettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMm61SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the parent
        // constructor's parameter order, not the slot numbers; for example, cbOnOffSound comes
        // first but reads slot 7.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single pending bit, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, per the mapping below.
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
        // No variable is stored, and the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views; clearing the flags is what lets
            // hasPendingBindings turn false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
