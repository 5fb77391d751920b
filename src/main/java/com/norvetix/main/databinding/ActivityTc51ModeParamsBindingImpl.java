/*
 * Concrete binding for the mode-parameters layout. A static table gives each view id a slot index.
 * The public constructor has mapBindings walk the inflated tree into an array of that many slots,
 * and the private constructor casts each slot into its field. The only mutable state is
 * mDirtyFlags, guarded by synchronizing on the instance: invalidateAll makes it non-zero and
 * requests a rebind, hasPendingBindings reports it, and executeBindings only resets it to zero. No
 * view is written from the view model here, and setViewModel only stores the reference.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityTc51ModeParamsBindingImpl extends ActivityTc51ModeParamsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tab_type, 2);
        sViewsWithIds.put(R.id.layout_age_select, 3);
        sViewsWithIds.put(R.id.tv_age_state, 4);
        sViewsWithIds.put(R.id.imv_age_arrow, 5);
        sViewsWithIds.put(R.id.tab_mode, 6);
        sViewsWithIds.put(R.id.mask_tab_mode, 7);
        sViewsWithIds.put(R.id.tv_vibrational_title, 8);
        sViewsWithIds.put(R.id.tv_vibrational_value, 9);
        sViewsWithIds.put(R.id.seek_vibration, 10);
        sViewsWithIds.put(R.id.tv_angle_title, 11);
        sViewsWithIds.put(R.id.tv_angle_value, 12);
        sViewsWithIds.put(R.id.seek_angle, 13);
        sViewsWithIds.put(R.id.tv_speed_title, 14);
        sViewsWithIds.put(R.id.tv_speed_value, 15);
        sViewsWithIds.put(R.id.seek_speed, 16);
        sViewsWithIds.put(R.id.layout_mode_reset, 17);
        sViewsWithIds.put(R.id.imv_mode_restore, 18);
        sViewsWithIds.put(R.id.tv_mode_restore, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTc51ModeParamsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 is slot 0 plus the 19 table entries, so it has to grow together with the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTc51ModeParamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of the base constructor, not slot order; the first
        // one, imvAgeArrow, comes from slot 5. The zero for local fields means no observable is
        // tracked, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[7]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[13]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[16]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[10]
            , (com.angcyo.tablayout.DslTabLayout) bindings[6]
            , (com.angcyo.tablayout.DslTabLayout) bindings[2]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared once mapping is done, and setRootTag
        // then links the root view to this binding. invalidateAll comes last so the first binding
        // pass is scheduled only after every field is assigned.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is one non-zero bit, enough for hasPendingBindings to return true until
                // executeBindings clears it. The field itself starts with every bit set, so the
                // flags are non-zero even before this runs.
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
        // Only the viewModel variable id is accepted. Any other id returns false and leaves the
        // binding unchanged. A value of the wrong type for viewModel throws ClassCastException at
        // the cast.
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
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, consistent with the zero local fields passed to the base
        // constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock that invalidateAll uses, so hasPendingBindings
        // returns false after a pass; nothing else is done during the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
