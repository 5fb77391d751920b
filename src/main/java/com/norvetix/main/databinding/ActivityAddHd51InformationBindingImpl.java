/*
 * Keeps etName in step with the deviceName ObservableField of an HdInformationModel, while the
 * other views are only looked up and exposed. Changes are stored as bits in mDirtyFlags under a
 * lock: a field change sets 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4, and each then
 * requests a rebind. executeBindings later takes and clears the bits, rereads deviceName if any
 * bit was set, moves its listener onto the current field object and writes the text to etName.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityAddHd51InformationBindingImpl extends ActivityAddHd51InformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 through 18 of the bindings array; slot 0 is the root and slot 1
        // is etName, neither of which is looked up here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.dslTabLayout, 3);
        sViewsWithIds.put(R.id.imv_one, 4);
        sViewsWithIds.put(R.id.imv_two, 5);
        sViewsWithIds.put(R.id.layout_hair_length_1, 6);
        sViewsWithIds.put(R.id.tv_hair_length_1, 7);
        sViewsWithIds.put(R.id.imv_hair_length_1, 8);
        sViewsWithIds.put(R.id.layout_hair_length_2, 9);
        sViewsWithIds.put(R.id.tv_hair_length_2, 10);
        sViewsWithIds.put(R.id.imv_hair_length_2, 11);
        sViewsWithIds.put(R.id.layout_hair_length_3, 12);
        sViewsWithIds.put(R.id.tv_hair_length_3, 13);
        sViewsWithIds.put(R.id.imv_hair_length_3, 14);
        sViewsWithIds.put(R.id.layout_hair_length_4, 15);
        sViewsWithIds.put(R.id.tv_hair_length_4, 16);
        sViewsWithIds.put(R.id.imv_hair_length_4, 17);
        sViewsWithIds.put(R.id.btn_add_success, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddHd51InformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots cover the highest index, 18, used in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAddHd51InformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields watched; deviceName uses local id 0 in both
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[18]
            , (com.angcyo.tablayout.DslTabLayout) bindings[3]
            , (com.norvetix.framework.weights.ClearEditText) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.norvetix.common.view.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x4 alone, which is enough to make the first
        // pass fill etName.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Returns false for any other id, so a caller that sets variables generically can tell
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.hd.information.viewmodel.HdInformationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvetix.main.device.hd.information.viewmodel.HdInformationModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model may hold a different deviceName field, so this bit forces both a
            // reread and a new registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the field dirty; any
        // other id returns false and asks for no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change that arrives mid-pass sets
            // new bits for the next rebind and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceNameGet = null;
        com.norvetix.main.device.hd.information.viewmodel.HdInformationModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;

        // 0x7 covers all three bits and etName is the only view that depends on them, so the outer
        // and inner tests are identical and any pending change rereads deviceName.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    // Registering slot 0 on the current field, or on null with no view model,
                    // replaces the previous listener so an old field no longer triggers rebinds.
                    updateRegistration(0, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.get()
                        viewModelDeviceNameGet = viewModelDeviceName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text has not changed, so a
            // rebind does not disturb etName while the user is typing.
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
