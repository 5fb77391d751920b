/*
 * Concrete data binding for the settings layout. mapBindings collects the root and the views
 * listed in the static id table into an array. The private constructor hands the views to the base
 * class by position, tags the root and requests a first rebind. No variables or observable fields
 * are bound, so the dirty flag is the only state: invalidateAll sets it and executeBindings clears
 * it, both under a lock on this.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;

public class ActivityFl71SettingBindingImpl extends ActivityFl71SettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids fill slots 1 to 17 and slot 0 is the root, so the array size passed to
        // mapBindings at construction must be 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_ble_update, 1);
        sViewsWithIds.put(R.id.tv_ble_update, 2);
        sViewsWithIds.put(R.id.layout_driver_update, 3);
        sViewsWithIds.put(R.id.tv_driver_update, 4);
        sViewsWithIds.put(R.id.layout_button_press_sound, 5);
        sViewsWithIds.put(R.id.tv_button_press_sound_title, 6);
        sViewsWithIds.put(R.id.cb_button_press_sound, 7);
        sViewsWithIds.put(R.id.layout_reset, 8);
        sViewsWithIds.put(R.id.tv_setting_deviceNo, 9);
        sViewsWithIds.put(R.id.tv_setting_version, 10);
        sViewsWithIds.put(R.id.tv_setting_sn, 11);
        sViewsWithIds.put(R.id.layout_device_edit, 12);
        sViewsWithIds.put(R.id.tv_setting_devices_name, 13);
        sViewsWithIds.put(R.id.layout_device_instructions, 14);
        sViewsWithIds.put(R.id.divider_help_video, 15);
        sViewsWithIds.put(R.id.layout_help_video, 16);
        sViewsWithIds.put(R.id.layout_delete, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFl71SettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityFl71SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's slot must match both the id table and the parameter order of
        // ActivityFl71SettingBinding. For example, slot 17 (layout_delete) becomes the
        // QMUIRoundButton layoutDelete.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // The root LinearLayout is taken from slot 0, which mapBindings reserves for the root
        // view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because nothing else is tracked. After this,
                // hasPendingBindings stays true until executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the count is 0), so a change callback never leads
        // to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; the flags are reset so that hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
