/*
 * Builds the setting binding from an inflated view tree. A static table maps seventeen view ids to
 * slots 1 through 17, and mapBindings fills an 18-slot array. The private constructor passes those
 * slots to the parent's fields and keeps slot 0 as the root LinearLayout. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty-flag word, which is set, tested and then
 * cleared, because no expressions bind into the views.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvetix.main.R;

public class ActivityPb51SettingBindingImpl extends ActivityPb51SettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 through 17 come from this table and slot 0 is the root. That makes 17 entries
        // plus the root, which is the 18 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_update, 1);
        sViewsWithIds.put(R.id.imv_update, 2);
        sViewsWithIds.put(R.id.imv_update_arrow, 3);
        sViewsWithIds.put(R.id.tv_timing_title, 4);
        sViewsWithIds.put(R.id.layout_timing, 5);
        sViewsWithIds.put(R.id.cb_timing, 6);
        sViewsWithIds.put(R.id.layout_timing_content, 7);
        sViewsWithIds.put(R.id.layout_scheduled_time, 8);
        sViewsWithIds.put(R.id.tv_scheduled_time, 9);
        sViewsWithIds.put(R.id.layout_reset, 10);
        sViewsWithIds.put(R.id.tv_setting_deviceNo, 11);
        sViewsWithIds.put(R.id.tv_setting_version, 12);
        sViewsWithIds.put(R.id.layout_device_edit, 13);
        sViewsWithIds.put(R.id.tv_setting_devices_name, 14);
        sViewsWithIds.put(R.id.imv_devices_name_arrow, 15);
        sViewsWithIds.put(R.id.layout_device_instructions, 16);
        sViewsWithIds.put(R.id.layout_delete, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPb51SettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPb51SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is slot 2, R.id.imv_update, cast only to View to match the parent's
        // imvUpdate field, so any widget type in that slot is accepted.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag stores this binding on the root, so
        // bind on that view later returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value with 0x1 under the lock, so the flag stays nonzero
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. This is true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
