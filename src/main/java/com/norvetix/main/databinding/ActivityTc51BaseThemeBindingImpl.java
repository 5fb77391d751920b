/*
 * Concrete binding for the activity_tc_51_base_theme layout. A static table gives each view id a
 * slot number; mapBindings walks the root and fills a 21-slot array, and the private constructor
 * casts each slot into the superclass fields, with the root in slot 0. setVariable routes
 * BR.viewModel to setViewModel, which only stores the reference, and executeBindings reads nothing
 * from it. The dirty flag alone tells the runtime whether a rebind is pending.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityTc51BaseThemeBindingImpl extends ActivityTc51BaseThemeBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slot indices: R.id.title_bar maps to 1, so bindings[1] becomes titleBar, and
        // R.id.dsl_tab_layout maps to 2 for dslTabLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.dsl_tab_layout, 2);
        sViewsWithIds.put(R.id.tv_partition_title, 3);
        sViewsWithIds.put(R.id.layout_partition, 4);
        sViewsWithIds.put(R.id.imv_base_partition, 5);
        sViewsWithIds.put(R.id.tv_partition, 6);
        sViewsWithIds.put(R.id.tv_partition_name, 7);
        sViewsWithIds.put(R.id.tv_partition_edit, 8);
        sViewsWithIds.put(R.id.tv_countdown_title, 9);
        sViewsWithIds.put(R.id.layout_countdown, 10);
        sViewsWithIds.put(R.id.imv_base_countdown, 11);
        sViewsWithIds.put(R.id.tv_countdown, 12);
        sViewsWithIds.put(R.id.tv_countdown_name, 13);
        sViewsWithIds.put(R.id.tv_countdown_edit, 14);
        sViewsWithIds.put(R.id.tv_interesting_title, 15);
        sViewsWithIds.put(R.id.layout_interesting, 16);
        sViewsWithIds.put(R.id.imv_base_interesting, 17);
        sViewsWithIds.put(R.id.tv_interesting, 18);
        sViewsWithIds.put(R.id.tv_interesting_name, 19);
        sViewsWithIds.put(R.id.tv_interesting_edit, 20);
    }
    /**
     * Root view from slot 0, held privately rather than as a public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTc51BaseThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root's slot 0 plus the 20 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityTc51BaseThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked; slots follow the superclass
        // parameter order, so bindings[2] for the tab layout comes first.
        super(bindingComponent, root, 0
            , (com.angcyo.tablayout.DslTabLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings sets the
                // flag back to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set and invalidateAll overwrites it with 0x2, so
            // this is true from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; the cast throws ClassCastException if a non-null object
        // is not a Tc51BaseThemeActivity, and any other id returns false without storing anything.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.tb.tc51.Tc51BaseThemeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvetix.main.device.tb.tc51.Tc51BaseThemeActivity ViewModel) {
        // Stores the reference only; it neither marks the flag dirty nor requests a rebind, so
        // views are not refreshed by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view expression reads mViewModel.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
