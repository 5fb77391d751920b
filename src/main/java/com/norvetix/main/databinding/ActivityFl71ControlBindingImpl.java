/*
 * Implements the control-screen binding: it locates every view once and keeps the image of
 * imvBleState in step with the view model's bleConnectState. A static table maps view ids to slots
 * in the array that mapBindings fills, and the private constructor hands those slots to the
 * parent's fields. Changes arrive on two paths, setViewModel and a listener on the bleConnectState
 * observable, and each one only sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object's lock, re-reads the state, moves the
 * listener if the observable changed and passes the value to ImageViewLoader.setImageSrc.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.utils.ImageViewLoader;
import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityFl71ControlBindingImpl extends ActivityFl71ControlBinding {

    /**
     * No included layouts are mapped, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots here run from 2 to 67. Slot 0, the root, and slot 1, imvBleState, are found
        // through the binding tags the layout gives them rather than through this table, which is
        // why the array has 68 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.layout_device_battery, 3);
        sViewsWithIds.put(R.id.progress_battery, 4);
        sViewsWithIds.put(R.id.tv_battery_level, 5);
        sViewsWithIds.put(R.id.imv_charging, 6);
        sViewsWithIds.put(R.id.imv_fl_switch, 7);
        sViewsWithIds.put(R.id.layout_device_state, 8);
        sViewsWithIds.put(R.id.layout_ble_connect, 9);
        sViewsWithIds.put(R.id.tv_ble_connect_state, 10);
        sViewsWithIds.put(R.id.tv_ble_connect, 11);
        sViewsWithIds.put(R.id.imv_loading, 12);
        sViewsWithIds.put(R.id.layout_device_params, 13);
        sViewsWithIds.put(R.id.imv_light_color, 14);
        sViewsWithIds.put(R.id.tv_light_color_level, 15);
        sViewsWithIds.put(R.id.tv_light_color_desc, 16);
        sViewsWithIds.put(R.id.divider_params_1, 17);
        sViewsWithIds.put(R.id.imv_upper_light, 18);
        sViewsWithIds.put(R.id.tv_upper_light_level, 19);
        sViewsWithIds.put(R.id.tv_upper_light_desc, 20);
        sViewsWithIds.put(R.id.divider_params_2, 21);
        sViewsWithIds.put(R.id.imv_lower_light, 22);
        sViewsWithIds.put(R.id.tv_lower_light_level, 23);
        sViewsWithIds.put(R.id.tv_lower_light_desc, 24);
        sViewsWithIds.put(R.id.layout_control, 25);
        sViewsWithIds.put(R.id.layout_free_adjustment, 26);
        sViewsWithIds.put(R.id.layout_color, 27);
        sViewsWithIds.put(R.id.tv_color_title, 28);
        sViewsWithIds.put(R.id.imv_color_hot, 29);
        sViewsWithIds.put(R.id.seek_color, 30);
        sViewsWithIds.put(R.id.imv_color_cool, 31);
        sViewsWithIds.put(R.id.layout_brightness, 32);
        sViewsWithIds.put(R.id.tv_upper_light, 33);
        sViewsWithIds.put(R.id.switch_upper_light, 34);
        sViewsWithIds.put(R.id.imv_upper_light_low, 35);
        sViewsWithIds.put(R.id.seek_upper_light, 36);
        sViewsWithIds.put(R.id.imv_upper_light_high, 37);
        sViewsWithIds.put(R.id.tv_lower_light, 38);
        sViewsWithIds.put(R.id.switch_lower_light, 39);
        sViewsWithIds.put(R.id.imv_lower_light_low, 40);
        sViewsWithIds.put(R.id.seek_lower_light, 41);
        sViewsWithIds.put(R.id.imv_lower_light_high, 42);
        sViewsWithIds.put(R.id.layout_useful_option, 43);
        sViewsWithIds.put(R.id.tv_useful_option, 44);
        sViewsWithIds.put(R.id.tv_useful_option_state, 45);
        sViewsWithIds.put(R.id.imv_useful_option_arrow, 46);
        sViewsWithIds.put(R.id.layout_recommend_scene, 47);
        sViewsWithIds.put(R.id.rv_recommend_scene, 48);
        sViewsWithIds.put(R.id.layout_recommend_scene_help, 49);
        sViewsWithIds.put(R.id.tv_recommend_scene_help, 50);
        sViewsWithIds.put(R.id.tv_recommend_scene_help_arrow, 51);
        sViewsWithIds.put(R.id.layout_custom_scene, 52);
        sViewsWithIds.put(R.id.rv_custom_scene, 53);
        sViewsWithIds.put(R.id.layout_custom_scene_add, 54);
        sViewsWithIds.put(R.id.imv_scene_add, 55);
        sViewsWithIds.put(R.id.tv_scene_add, 56);
        sViewsWithIds.put(R.id.imv_scene_add_arrow, 57);
        sViewsWithIds.put(R.id.mask1, 58);
        sViewsWithIds.put(R.id.mask_main_switch, 59);
        sViewsWithIds.put(R.id.layout_control_mask, 60);
        sViewsWithIds.put(R.id.layout_bottom_tab, 61);
        sViewsWithIds.put(R.id.tab_scene, 62);
        sViewsWithIds.put(R.id.tab_1, 63);
        sViewsWithIds.put(R.id.tab_2, 64);
        sViewsWithIds.put(R.id.tab_3, 65);
        sViewsWithIds.put(R.id.mask2, 66);
        sViewsWithIds.put(R.id.connect_mask, 67);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFl71ControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills the 68-slot array; a slot
        // whose view is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    private ActivityFl71ControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of observables this binding can watch, and it matches the
        // single registration at slot 0 in executeBindings. Each later argument is the slot the
        // static table gives that view's id; for example, seekColor takes slot 30, which the table
        // assigns to R.id.seek_color.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[67]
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
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[59]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[30]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[41]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[36]
            , (android.widget.Switch) bindings[39]
            , (android.widget.Switch) bindings[34]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (com.angcyo.tablayout.DslTabLayout) bindings[62]
            , (com.norvetix.common.view.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            );
        // Clears the tag mapBindings used to find this view, as is done for the root just below.
        this.imvBleState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can return it
        // instead of building another.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with 0x4, so the first pass is scheduled as a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all flag, and executeBindings tests against 0x7, so this bit
                // alone forces imvBleState to refresh. It overwrites rather than ORs; any earlier
                // bits are dropped, and the full refresh covers them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.fl.viewmodel.Fl71ControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvetix.main.device.fl.viewmodel.Fl71ControlViewModel ViewModel) {
        // Assigned before the flag is raised so that the pass requested below reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model; executeBindings then re-reads bleConnectState from it and
            // moves the listener to that observable.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that viewModel changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, the bleConnectState observable; any other slot
        // returns false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBleConnectState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBleConnectState(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBleConnectState, int fieldId) {
        // ObservableField.set reports BR._all as the changed property, so that id sets flag 0x1;
        // returning true makes the base class schedule a rebind.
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
        // Stays 0 when the model or its observable is null, and that 0 is what the image loader
        // then receives.
        int viewModelBleConnectStateGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBleConnectState = null;
        com.norvetix.main.device.fl.viewmodel.Fl71ControlViewModel viewModel = mViewModel;

        synchronized(this) {
            // Snapshot and clear under one lock, so a change that arrives while bindings run sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers all three flags, so a state change, a new model and a full invalidation all
        // lead to the same refresh.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bleConnectState
                    viewModelBleConnectState = viewModel.getBleConnectState();
                }
                // Called even when the observable is null: null drops the listener left on a
                // previous model's observable, and a different observable takes over slot 0.
                updateRegistration(0, viewModelBleConnectState);


                // safeUnbox turns a null Integer into 0. For example, after
                // bleConnectState.set(2), flag 0x1 is set, 2 is read here and 2 is passed to the
                // loader below.
                if (viewModelBleConnectState != null) {
                    // read viewModel.bleConnectState.get()
                    viewModelBleConnectStateGet = ViewDataBinding.safeUnbox(viewModelBleConnectState.get());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the integer unchanged; this binding maps no state values to images itself.
            ImageViewLoader.setImageSrc(this.imvBleState, viewModelBleConnectStateGet);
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
