/*
 * Concrete binding for activity_ota. A static table gives 14 view ids the slots 1 to 14, and
 * mapBindings walks the inflated tree to fill a 15-slot array in which slot 0 is the root
 * LinearLayout. The private constructor hands those slots to the abstract parent in the parent's
 * parameter order. The layout has no variables or expressions, so the only mutable state is
 * mDirtyFlags: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;

public class ActivityOtaBindingImpl extends ActivityOtaBinding  {

    /**
     * Stays null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the constructor reads. For example,
        // R.id.tv_latest_version maps to 14, and bindings[14] becomes tvLatestVersion.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.imv_device, 2);
        sViewsWithIds.put(R.id.tv_device_name, 3);
        sViewsWithIds.put(R.id.tv_current_version, 4);
        sViewsWithIds.put(R.id.layout_version_content, 5);
        sViewsWithIds.put(R.id.tv_version, 6);
        sViewsWithIds.put(R.id.tv_new_version, 7);
        sViewsWithIds.put(R.id.tv_version_content, 8);
        sViewsWithIds.put(R.id.layout_click_update, 9);
        sViewsWithIds.put(R.id.tv_update, 10);
        sViewsWithIds.put(R.id.update_progressBar, 11);
        sViewsWithIds.put(R.id.tv_percent, 12);
        sViewsWithIds.put(R.id.tv_update_failed_tip, 13);
        sViewsWithIds.put(R.id.tv_latest_version, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 15 is one root slot plus the 14 id slots. A larger id slot would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order. Swapping two
        // TextView slots would still compile but would bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it. setRootTag then attaches this
        // binding to the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, because there are no variables that need their own
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is ignored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to views, so a pass only clears the flags and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
