/*
 * Implements the useful-option binding: it maps the thirteen views that carry ids, plus the root
 * LinearLayout, into a 14-slot array and passes them to the parent. It accepts an
 * MM61UsefulOptionModel under BR.viewModel but binds nothing from it. Each binding pass therefore
 * only clears the dirty flags.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.BR;

public class ActivityMm61UsefulOptionBindingImpl extends ActivityMm61UsefulOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids occupy slots 1 to 13 in layout order, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvetix.main.R.id.title_bar, 1);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_sit_down_sensor, 2);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_sit_down_sensor_title, 3);
        sViewsWithIds.put(com.norvetix.main.R.id.cb_sit_down_sensor, 4);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_sit_down_sensor_params, 5);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_sensor_distance, 6);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_sensor_distance_title, 7);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_sensor_distance_value, 8);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_sensor_distance_arrow, 9);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_sensor_time, 10);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_sensor_time_title, 11);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_sensor_time_value, 12);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_sensor_time_arrow, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMm61UsefulOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMm61UsefulOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because no observable is registered, so onFieldChange has
        // nothing to handle. The casts follow the parent's parameter order; for example,
        // cbSitDownSensor comes first but reads slot 4.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit, so a first pass is pending once construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them, leaving only the full-refresh bit.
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
        // Only BR.viewModel is accepted, and any other id returns false. A value of the wrong type
        // fails in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.mm.viewmodel.MM61UsefulOptionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvetix.main.device.mm.viewmodel.MM61UsefulOptionModel ViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, as no view reads
        // from the model here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field event leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; zeroing the flags makes hasPendingBindings
            // report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
