/*
 * Connects the Mm61 control screen's layout to an MM61ControlViewModel and keeps one image view,
 * imvBleState, in step with the view model's bleConnectState field. The constructor gathers the
 * layout's views into an indexed array, hands them to the base class, then marks everything dirty
 * so a first bind runs. Setting the view model, or a change to its observed field, raises a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-registers the field and pushes its current integer to the image. The setters,
 * the change callback and the binding pass share the three flag bits.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.BR;

public class ActivityMm61ControlBindingImpl extends ActivityMm61ControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to its slot in the bindings array that mapBindings fills. These
        // slots run from 2 to 50, slot 0 is the root, and slot 1 holds the one view with a binding
        // expression, which mapBindings locates without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvetix.main.R.id.title_bar, 2);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_device_battery, 3);
        sViewsWithIds.put(com.norvetix.main.R.id.progress_battery, 4);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_battery_level, 5);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_charging, 6);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_fl_switch, 7);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_device_state, 8);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_ble_connect, 9);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_ble_connect_state, 10);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_ble_connect, 11);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_loading, 12);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_device_params, 13);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_light_color, 14);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_light_color_level, 15);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_light_color_desc, 16);
        sViewsWithIds.put(com.norvetix.main.R.id.divider_params_1, 17);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_upper_light, 18);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_upper_light_level, 19);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_upper_light_desc, 20);
        sViewsWithIds.put(com.norvetix.main.R.id.divider_params_2, 21);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_lower_light, 22);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_lower_light_level, 23);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_lower_light_desc, 24);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_control, 25);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_color, 26);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_color_title, 27);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_reset, 28);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_color_hot, 29);
        sViewsWithIds.put(com.norvetix.main.R.id.seek_color, 30);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_color_cool, 31);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_brightness, 32);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_upper_light, 33);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_upper_light_low, 34);
        sViewsWithIds.put(com.norvetix.main.R.id.seek_upper_light, 35);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_upper_light_high, 36);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_lower_light, 37);
        sViewsWithIds.put(com.norvetix.main.R.id.switch_lower_light, 38);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_lower_light_low, 39);
        sViewsWithIds.put(com.norvetix.main.R.id.seek_lower_light, 40);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_lower_light_high, 41);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_sensor, 42);
        sViewsWithIds.put(com.norvetix.main.R.id.tv_useful_option_state, 43);
        sViewsWithIds.put(com.norvetix.main.R.id.imv_useful_option_arrow, 44);
        sViewsWithIds.put(com.norvetix.main.R.id.mask1, 45);
        sViewsWithIds.put(com.norvetix.main.R.id.mask_main_switch, 46);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_control_mask, 47);
        sViewsWithIds.put(com.norvetix.main.R.id.layout_bottom_tab, 48);
        sViewsWithIds.put(com.norvetix.main.R.id.tab_scene, 49);
        sViewsWithIds.put(com.norvetix.main.R.id.mask2, 50);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Sizes the bindings array at 51 so that indexes 0 to 50 all fit; a larger index in
     * sViewsWithIds would need this count raised.
     */
    public ActivityMm61ControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivityMm61ControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, matching the single observable slot 0 used for
        // bleConnectState. Each cast must match the view type at that index in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[46]
            , (android.widget.ProgressBar) bindings[4]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[30]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[40]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[35]
            , (android.widget.Switch) bindings[38]
            , (com.angcyo.tablayout.DslTabLayout) bindings[49]
            , (com.norvetix.common.view.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[43]
            );
        // Clears the tags left on the two views that mapping found without an id: imvBleState in
        // slot 1 and the root in slot 0.
        this.imvBleState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the pending first bind has all views
        // ready; it sets only the 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, so any earlier pending bits fold into
                // this one full-refresh bit, which the 0x7 mask in executeBindings still covers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any of the three bits pending means executeBindings has work to do; the flags return
            // to zero only when executeBindings takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted, and a value of another type under that id fails
        // in the cast. Any other id returns false so the caller knows it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.mm.viewmodel.MM61ControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvetix.main.device.mm.viewmodel.MM61ControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as replaced, so the next pass re-reads
            // bleConnectState from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other slot id falls through to false
                // and causes no rebind.
                return onChangeViewModelBleConnectState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBleConnectState(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBleConnectState, int fieldId) {
        // ObservableField reports a set() with BR._all, so only that id marks bit 0x1. Returning
        // true lets the base class schedule a rebind, and other ids are ignored.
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
            // Flags are copied and zeroed inside the lock. A change that arrives while the views
            // are being updated therefore sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvetix.main.device.mm.viewmodel.MM61ControlViewModel viewModel = mViewModel;
        // viewModel.getBleConnectState().get(), 0 when unset
        int viewModelBleConnectStateGetInt0 = 0;

        // 0x7 covers all three bits (field change 0x1, new model 0x2, full refresh 0x4), so every
        // cause re-reads the value.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelBleConnectState = null;
                java.lang.Integer viewModelBleConnectStateGet = null;

                if (viewModel != null) {
                    viewModelBleConnectState = viewModel.getBleConnectState();
                }
                // Registering on every pass moves the listener to the current model's field. With
                // a null model, the null argument drops any listener left on an earlier model's
                // field.
                updateRegistration(0, viewModelBleConnectState);

                if (viewModelBleConnectState != null) {
                    viewModelBleConnectStateGet = viewModelBleConnectState.get();
                }

                // Example: with no view model both locals stay null and the image receives 0; with
                // a field holding 2 it receives 2.
                viewModelBleConnectStateGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBleConnectStateGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The image view always receives the plain int computed above, never a null Integer.
            com.norvetix.framework.utils.ImageViewLoader.setImageSrc(this.imvBleState, viewModelBleConnectStateGetInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bleConnectState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
