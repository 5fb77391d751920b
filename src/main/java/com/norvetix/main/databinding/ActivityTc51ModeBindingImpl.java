/*
 * Concrete binding for the mode screen: its constructor maps 28 view slots from the inflated tree
 * and hands them to the parent constructor in field order. There are no included layouts and no
 * observed fields. executeBindings only clears mDirtyFlags, so the view model set here is stored
 * but not written into any view. mDirtyFlags still tracks whether a bind pass is pending.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityTc51ModeBindingImpl extends ActivityTc51ModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Each of the 27 view ids gets a slot from 1 to 27; slot 0 holds the root LinearLayout,
        // giving the 28 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_mode_1, 2);
        sViewsWithIds.put(R.id.tv_tb_mode_1, 3);
        sViewsWithIds.put(R.id.tv_tb_mode_1_tip, 4);
        sViewsWithIds.put(R.id.tv_tb_mode_1_divider, 5);
        sViewsWithIds.put(R.id.tv_tb_mode_1_light, 6);
        sViewsWithIds.put(R.id.layout_mode_2, 7);
        sViewsWithIds.put(R.id.tv_tb_mode_2, 8);
        sViewsWithIds.put(R.id.tv_tb_mode_2_tip, 9);
        sViewsWithIds.put(R.id.tv_tb_mode_2_divider, 10);
        sViewsWithIds.put(R.id.tv_tb_mode_2_light, 11);
        sViewsWithIds.put(R.id.layout_mode_3, 12);
        sViewsWithIds.put(R.id.tv_tb_mode_3, 13);
        sViewsWithIds.put(R.id.tv_tb_mode_3_tip, 14);
        sViewsWithIds.put(R.id.tv_tb_mode_3_divider, 15);
        sViewsWithIds.put(R.id.tv_tb_mode_3_light, 16);
        sViewsWithIds.put(R.id.layout_mode_4, 17);
        sViewsWithIds.put(R.id.tv_tb_mode_4, 18);
        sViewsWithIds.put(R.id.tv_tb_mode_4_tip, 19);
        sViewsWithIds.put(R.id.tv_tb_mode_4_divider, 20);
        sViewsWithIds.put(R.id.tv_tb_mode_4_light, 21);
        sViewsWithIds.put(R.id.tv_tb_mode_4_state, 22);
        sViewsWithIds.put(R.id.switch_mode_4, 23);
        sViewsWithIds.put(R.id.divider, 24);
        sViewsWithIds.put(R.id.layout_mode_4_params, 25);
        sViewsWithIds.put(R.id.tv_mode_4_params_title, 26);
        sViewsWithIds.put(R.id.tv_tb_mode_4_params_tip, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityTc51ModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityTc51ModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. Arguments follow the parent's parameter
        // order, not slot order: divider comes first from slot 24, then the row layouts from slots
        // 2, 7, 12, 17 and 25.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.Switch) bindings[23]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setTag(null) drops the tag left on the root view after mapping, and setRootTag then tags
        // the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted; any other returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.tb.tc51.viewmodel.Tc51ModeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvetix.main.device.tb.tc51.viewmodel.Tc51ModeModel ViewModel) {
        // Stores the model without raising a dirty bit or requesting a rebind, which matches
        // executeBindings having nothing to apply.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole of a bind pass: clearing the flags, so hasPendingBindings turns false
        // afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
