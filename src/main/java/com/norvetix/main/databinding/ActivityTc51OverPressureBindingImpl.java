/*
 * Concrete binding for the over-pressure layout. A static table maps 23 view ids to slots 1
 * through 23. The public constructor has mapBindings collect the views of the inflated tree into a
 * 24-slot array, and the private constructor casts each slot into its field. mDirtyFlags is the
 * only changing state, read and written while synchronized on the instance: invalidateAll sets it
 * and requests a rebind, hasPendingBindings tests it, and executeBindings resets it without
 * touching any view. setVariable routes the viewModel id to setViewModel, which only keeps the
 * reference.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityTc51OverPressureBindingImpl extends ActivityTc51OverPressureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_overpressure_title, 2);
        sViewsWithIds.put(R.id.layout_overpressure, 3);
        sViewsWithIds.put(R.id.tv_overpressure_switch, 4);
        sViewsWithIds.put(R.id.cb_overpressure, 5);
        sViewsWithIds.put(R.id.layout_overpressure_value, 6);
        sViewsWithIds.put(R.id.tv_overpressure_value_title, 7);
        sViewsWithIds.put(R.id.tv_overpressure_value, 8);
        sViewsWithIds.put(R.id.imv_overpressure_arrow, 9);
        sViewsWithIds.put(R.id.tv_overpressure_value_des, 10);
        sViewsWithIds.put(R.id.tv_low_pressure_title, 11);
        sViewsWithIds.put(R.id.layout_low_pressure, 12);
        sViewsWithIds.put(R.id.tv_low_pressure_switch, 13);
        sViewsWithIds.put(R.id.cb_low_pressure, 14);
        sViewsWithIds.put(R.id.layout_low_pressure_value, 15);
        sViewsWithIds.put(R.id.tv_low_pressure_value_title, 16);
        sViewsWithIds.put(R.id.tv_low_pressure_value, 17);
        sViewsWithIds.put(R.id.imv_low_pressure_arrow, 18);
        sViewsWithIds.put(R.id.tv_low_pressure_value_des, 19);
        sViewsWithIds.put(R.id.layout_low_pressure_timer, 20);
        sViewsWithIds.put(R.id.tv_low_pressure_timer, 21);
        sViewsWithIds.put(R.id.tv_low_pressure_timer_state, 22);
        sViewsWithIds.put(R.id.imv_low_pressure_timer_arrow, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTc51OverPressureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root slot plus the 23 table entries, so adding a view id to the table also
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityTc51OverPressureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered to match the base constructor's parameters, not the slots:
        // cbLowPressure from slot 14 comes first, cbOverpressure from slot 5 second. Zero local
        // fields means no observable is watched, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // The root LinearLayout from slot 0 has its tag cleared after mapping, and setRootTag then
        // links the root to this binding. invalidateAll runs last, once every field is assigned.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true; 0x2 stays set until
                // executeBindings writes zero. Because the field starts with all bits set, a
                // pending state exists from construction onward.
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
        // Accepts only the viewModel id. Other ids return false and change nothing, and an object
        // of the wrong class for viewModel fails with ClassCastException at the cast.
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
        // Keeps the reference only, without marking anything dirty or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, in line with the zero local fields registered in the constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting under the instance lock keeps this consistent with invalidateAll; after the
        // pass, hasPendingBindings returns false until the next invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
