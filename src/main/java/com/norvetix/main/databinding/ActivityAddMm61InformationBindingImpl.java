/*
 * Keeps etName showing the deviceName field of an MM61InformationViewModel. The constructor maps
 * the view tree into an array, passes the entries to the base class and marks all bindings dirty.
 * setViewModel and the deviceName change callback set bits in mDirtyFlags under this binding's
 * lock and ask for a rebind. executeBindings takes and clears the bits, re-reads deviceName, moves
 * the observer to the current field and sets the text.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityAddMm61InformationBindingImpl extends ActivityAddMm61InformationBinding  {

    /**
     * Null because no included layouts need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id-only view its slot in the bindings array; slot 0 (root) and slot 1 (etName)
     * are found without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 10 are used, so the size 11 passed to mapBindings must stay larger than the
        // top slot.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.imv_device_bg, 3);
        sViewsWithIds.put(R.id.tv_information_model, 4);
        sViewsWithIds.put(R.id.layout_information_model, 5);
        sViewsWithIds.put(R.id.spUpStyle, 6);
        sViewsWithIds.put(R.id.dslTabLayout, 7);
        sViewsWithIds.put(R.id.imv_one, 8);
        sViewsWithIds.put(R.id.imv_two, 9);
        sViewsWithIds.put(R.id.tv_confirm, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddMm61InformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 11-element array that the private constructor reads by fixed
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddMm61InformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for deviceName; it matches updateRegistration(0, …) and the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.angcyo.tablayout.DslTabLayout) bindings[7]
            , (com.norvetix.framework.weights.ClearEditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[6]
            , (com.norvetix.common.view.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // The tag used to find etName is cleared once the array is built.
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root to this binding so a later lookup on the root returns this instance.
        setRootTag(root);
        // Ensures the first executeBindings writes etName even with no model set, in which case
        // the text is set from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit; 0x4 & 0x7 is nonzero, so etName is rewritten.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a write is still waiting; checked under the same lock the
            // writers hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; others return false with no effect.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.mm.viewmodel.MM61InformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvetix.main.device.mm.viewmodel.MM61InformationViewModel ViewModel) {
        // Assigned before the bit is set so the next pass reads the new model and re-registers on
        // its deviceName field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's own viewModel property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1; returning true makes the base
        // class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving mid-bind sets new
        // bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceNameGet = null;
        com.norvetix.main.device.mm.viewmodel.MM61InformationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;

        // 0x7 covers every bit, so any reason for a rebind re-reads deviceName.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    // Puts slot 0's observer on the current field, or drops it when the model or
                    // field is null.
                    updateRegistration(0, viewModelDeviceName);

                    // With no model or no field the text stays null.
                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.get()
                        viewModelDeviceNameGet = viewModelDeviceName.get();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Same 0x7 mask as the read, so the text is written only after it was recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelDeviceNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
