/*
 * Keeps two text views in step with an HdInformationModel: etName shows its deviceName field and
 * tvBirthday its birthday field. The constructor maps the view tree into an array, hands the
 * entries to the base class and marks everything dirty. setViewModel and the two field-change
 * callbacks set bits in mDirtyFlags while holding this binding's lock and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected fields, moves its
 * observers onto the current ObservableFields and writes the text.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityAddHd71InformationBindingImpl extends ActivityAddHd71InformationBinding  {

    /**
     * Null because the layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that get a field but no expression;
     * the root and the two bound views (slots 0, 1 and 2) are found without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 10 are listed here, so the array size of 11 passed to mapBindings must stay
        // above the largest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.tv_information_model, 4);
        sViewsWithIds.put(R.id.layout_information_model, 5);
        sViewsWithIds.put(R.id.spUpStyle, 6);
        sViewsWithIds.put(R.id.dslTabLayout, 7);
        sViewsWithIds.put(R.id.imv_one, 8);
        sViewsWithIds.put(R.id.imv_two, 9);
        sViewsWithIds.put(R.id.btn_add_success, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddHd71InformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an 11-element array whose positions the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddHd71InformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 for deviceName and slot 1 for birthday, matching the ids in
        // updateRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10]
            , (com.angcyo.tablayout.DslTabLayout) bindings[7]
            , (com.norvetix.framework.weights.ClearEditText) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[6]
            , (com.norvetix.common.view.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Once the array is built, the tags used to find the bound views are cleared.
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBirthday.setTag(null);
        // Ties the root view to this binding, so a later lookup on the root returns this instance.
        setRootTag(root);
        // Forces the first executeBindings to write both texts even before any model is set; with
        // no model both are set from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3; both masks used in executeBindings (0xd and 0xe) contain it, so a
                // full refresh rewrites etName and tvBirthday.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a view write is still waiting; read under the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and nothing changes.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.hd.information.viewmodel.HdInformationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvetix.main.device.hd.information.viewmodel.HdInformationModel ViewModel) {
        // The field is assigned before the bit is set, so the next executeBindings reads the new
        // model. Bit 0x4 lies in both 0xd and 0xe, so both fields are re-read and the observers
        // move to the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Lets listeners on this binding's own viewModel property know it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBirthday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit; returning true makes the base
        // class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthday(androidx.databinding.ObservableField<java.lang.String> ViewModelBirthday, int fieldId) {
        // Same rule for birthday, on bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made while binding sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceNameGet = null;
        java.lang.String viewModelBirthdayGet = null;
        com.norvetix.main.device.hd.information.viewmodel.HdInformationModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBirthday = null;

        // 0xf covers all four bits; with none set, no field is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3. Example: birthday.set alone leaves flags at 0x2, and 0x2 &
            // 0xd is 0, so deviceName is neither re-read nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    // Re-registers slot 0 on the current field; passing null when there is no
                    // model or no field drops the old observer.
                    updateRegistration(0, viewModelDeviceName);

                    // With no model or no field the text stays null.
                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.get()
                        viewModelDeviceNameGet = viewModelDeviceName.get();
                    }
            }
            // 0xe is bits 1, 2 and 3, so a deviceName-only change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthday
                        viewModelBirthday = viewModel.getBirthday();
                    }
                    // Moves slot 1's observer to the current birthday field, or drops it when that
                    // is null.
                    updateRegistration(1, viewModelBirthday);

                    if (viewModelBirthday != null) {
                        // read viewModel.birthday.get()
                        viewModelBirthdayGet = viewModelBirthday.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read above, so the text is written only when it was just
            // recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Written only under mask 0xe, when birthday was just re-read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, viewModelBirthdayGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceName
        flag 1 (0x2L): viewModel.birthday
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
