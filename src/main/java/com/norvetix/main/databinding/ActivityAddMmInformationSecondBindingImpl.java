/*
 * Concrete binding for the second information layout that keeps the etName text in step with the
 * view model's deviceName ObservableField. mapBindings fills 14 slots: the root in slot 0, etName
 * in slot 1, and the twelve id'd views in slots 2 to 13. Dirty bits record a swapped model (0x2),
 * a changed deviceName (0x1) or a full refresh (0x4), and each of these requests a rebind.
 * executeBindings then re-reads getDeviceName().get(), re-registers the field under local slot 0
 * and writes the string into etName.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityAddMmInformationSecondBindingImpl extends ActivityAddMmInformationSecondBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id'd views start at slot 2 because slot 1 holds etName. etName has no entry here;
        // mapBindings finds it through the tag it carries for its bound text.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tv_basic_info_title, 3);
        sViewsWithIds.put(R.id.layout_device_name, 4);
        sViewsWithIds.put(R.id.tv_location_title, 5);
        sViewsWithIds.put(R.id.btn_location_1, 6);
        sViewsWithIds.put(R.id.btn_location_2, 7);
        sViewsWithIds.put(R.id.btn_location_3, 8);
        sViewsWithIds.put(R.id.btn_location_4, 9);
        sViewsWithIds.put(R.id.btn_location_5, 10);
        sViewsWithIds.put(R.id.btn_location_6, 11);
        sViewsWithIds.put(R.id.btn_location_7, 12);
        sViewsWithIds.put(R.id.btn_add_success, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddMmInformationSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots are the root, etName and the twelve views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddMmInformationSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, used for viewModel.deviceName as local field 0.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[13]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[12]
            , (com.norvetix.framework.weights.ClearEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.norvetix.common.view.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag etName carried so that mapBindings could place it in slot 1.
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind on that root finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It falls inside the 0x7 mask, so the first pass
                // reads deviceName and sets the text.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.mm.information.viewmodel.MmInformationSecondModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvetix.main.device.mm.information.viewmodel.MmInformationSecondModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in the model bit so that a pending deviceName bit is not lost.
            // notifyPropertyChanged tells observers of this binding's viewModel property, and
            // requestRebind schedules the pass that reads the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registration made by updateRegistration(0, ...) in executeBindings.
        // Any other id has nothing registered and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        // Only a whole-value change, reported as BR._all the way ObservableField.set does, marks
        // the text dirty. Other field ids return false and trigger nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvetix.main.device.mm.information.viewmodel.MmInformationSecondModel viewModel = mViewModel;
        java.lang.String viewModelDeviceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;

        // 0x7 covers all three bits. For example, a model swap gives 0x2, and 0x2 & 0x7 is
        // nonzero, so the field is re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deviceName
                    viewModelDeviceName = viewModel.getDeviceName();
                }
                // Moves the listener to the current model's field. Passing null, for a null model
                // or a null field, drops the old listener, so a replaced model's field no longer
                // causes rebinds.
                updateRegistration(0, viewModelDeviceName);


                // A null model or a null field leaves the text null.
                if (viewModelDeviceName != null) {
                    // read viewModel.deviceName.get()
                    viewModelDeviceNameGet = viewModelDeviceName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips the write when the text already matches, so a pass does not reset
            // what is already on screen.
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
