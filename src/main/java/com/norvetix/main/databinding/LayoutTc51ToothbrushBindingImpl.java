/*
 * Builds and refreshes the data-bound toothbrush control layout. The constructor resolves every
 * view of the inflated tree into a 93-slot array, then hands them to the superclass. Only the
 * BLE-state image and the use-time text are driven by data. A bitmask of dirty flags records what
 * changed: the view model itself, either of its two observed fields, or a full invalidation.
 * Changes schedule a rebind, and executeBindings later reads the view model, re-registers
 * listeners on its fields and pushes the values into the two views. All flag reads and writes
 * happen while holding the instance lock.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.BR;
import com.norvetix.main.R;

/**
 * Adds the dirty-flag bookkeeping, the listener slots and the expression evaluation on top of the
 * superclass's view fields.
 */
public class LayoutTc51ToothbrushBindingImpl extends LayoutTc51ToothbrushBinding  {

    /**
     * Null, because this layout has no included data-bound layouts for mapBindings to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; ids missing from this map are not
     * resolved by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 do not appear here; they are the root and the two views that carry binding
        // expressions, which mapBindings locates by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_tooth_brush, 3);
        sViewsWithIds.put(R.id.layout_device_battery, 4);
        sViewsWithIds.put(R.id.progress_battery, 5);
        sViewsWithIds.put(R.id.tv_battery_level, 6);
        sViewsWithIds.put(R.id.imv_charging, 7);
        sViewsWithIds.put(R.id.imv_tb_switch, 8);
        sViewsWithIds.put(R.id.imv_tb_brush_head, 9);
        sViewsWithIds.put(R.id.imv_tb_brush_head_warning, 10);
        sViewsWithIds.put(R.id.layout_content, 11);
        sViewsWithIds.put(R.id.layout_device_state, 12);
        sViewsWithIds.put(R.id.layout_ble_connect, 13);
        sViewsWithIds.put(R.id.tv_ble_connect_state, 14);
        sViewsWithIds.put(R.id.tv_ble_connect, 15);
        sViewsWithIds.put(R.id.imv_loading, 16);
        sViewsWithIds.put(R.id.layout_device_params, 17);
        sViewsWithIds.put(R.id.imv_vibration, 18);
        sViewsWithIds.put(R.id.tv_vibration_level, 19);
        sViewsWithIds.put(R.id.tv_vibration_desc, 20);
        sViewsWithIds.put(R.id.divider_params_1, 21);
        sViewsWithIds.put(R.id.imv_angle, 22);
        sViewsWithIds.put(R.id.tv_angle_level, 23);
        sViewsWithIds.put(R.id.tv_angle_desc, 24);
        sViewsWithIds.put(R.id.divider_params_2, 25);
        sViewsWithIds.put(R.id.imv_speed, 26);
        sViewsWithIds.put(R.id.tv_speed_level, 27);
        sViewsWithIds.put(R.id.tv_speed_desc, 28);
        sViewsWithIds.put(R.id.layout_control, 29);
        sViewsWithIds.put(R.id.layout_tb_report, 30);
        sViewsWithIds.put(R.id.tv_last_use_time, 31);
        sViewsWithIds.put(R.id.imv_tb_record_arrow, 32);
        sViewsWithIds.put(R.id.tv_mode_title, 33);
        sViewsWithIds.put(R.id.imv_mode_help, 34);
        sViewsWithIds.put(R.id.layout_control_content_1, 35);
        sViewsWithIds.put(R.id.layout_tb_mode, 36);
        sViewsWithIds.put(R.id.tv_tb_mode, 37);
        sViewsWithIds.put(R.id.imv_tb_mode_arrow, 38);
        sViewsWithIds.put(R.id.layout_low_frequency, 39);
        sViewsWithIds.put(R.id.tv_low_frequency_title, 40);
        sViewsWithIds.put(R.id.imv_low_frequency_help, 41);
        sViewsWithIds.put(R.id.cb_low_frequency, 42);
        sViewsWithIds.put(R.id.switch_low_frequency, 43);
        sViewsWithIds.put(R.id.imv_frequency_low, 44);
        sViewsWithIds.put(R.id.seek_frequency, 45);
        sViewsWithIds.put(R.id.imv_frequency_high, 46);
        sViewsWithIds.put(R.id.layout_high_frequency, 47);
        sViewsWithIds.put(R.id.tv_high_frequency_title, 48);
        sViewsWithIds.put(R.id.imv_high_frequency_help, 49);
        sViewsWithIds.put(R.id.switch_high_frequency, 50);
        sViewsWithIds.put(R.id.tv_habit_title, 51);
        sViewsWithIds.put(R.id.imv_habit_help, 52);
        sViewsWithIds.put(R.id.layout_control_content_2, 53);
        sViewsWithIds.put(R.id.layout_brush_time, 54);
        sViewsWithIds.put(R.id.imv_use_time_arrow, 55);
        sViewsWithIds.put(R.id.layout_overpressure_option, 56);
        sViewsWithIds.put(R.id.tv_pressure_state, 57);
        sViewsWithIds.put(R.id.imv_pressure_option_arrow, 58);
        sViewsWithIds.put(R.id.layout_overpressure, 59);
        sViewsWithIds.put(R.id.switch_overpressure, 60);
        sViewsWithIds.put(R.id.layout_low_pressure, 61);
        sViewsWithIds.put(R.id.switch_low_pressure, 62);
        sViewsWithIds.put(R.id.layout_low_pressure_timer, 63);
        sViewsWithIds.put(R.id.switch_low_pressure_timer, 64);
        sViewsWithIds.put(R.id.tv_useful_option_title, 65);
        sViewsWithIds.put(R.id.imv_useful_option_help, 66);
        sViewsWithIds.put(R.id.layout_useful_option, 67);
        sViewsWithIds.put(R.id.layout_child_lock, 68);
        sViewsWithIds.put(R.id.tv_child_lock_title, 69);
        sViewsWithIds.put(R.id.imv_child_lock_help, 70);
        sViewsWithIds.put(R.id.cb_child_lock, 71);
        sViewsWithIds.put(R.id.switch_child_lock, 72);
        sViewsWithIds.put(R.id.layout_vibration_warning, 73);
        sViewsWithIds.put(R.id.switch_vibration_warning, 74);
        sViewsWithIds.put(R.id.layout_pressure_open, 75);
        sViewsWithIds.put(R.id.switch_pressure_open, 76);
        sViewsWithIds.put(R.id.layout_spin, 77);
        sViewsWithIds.put(R.id.layout_spin_title, 78);
        sViewsWithIds.put(R.id.tv_spin_tip, 79);
        sViewsWithIds.put(R.id.switch_spin, 80);
        sViewsWithIds.put(R.id.layout_sleep_protect, 81);
        sViewsWithIds.put(R.id.switch_sleep_protect, 82);
        sViewsWithIds.put(R.id.layout_brush_head, 83);
        sViewsWithIds.put(R.id.tv_brush_head_title, 84);
        sViewsWithIds.put(R.id.tv_brush_head_tip, 85);
        sViewsWithIds.put(R.id.switch_brush_head, 86);
        sViewsWithIds.put(R.id.layout_brush_head_state, 87);
        sViewsWithIds.put(R.id.progress_brush_head, 88);
        sViewsWithIds.put(R.id.tv_brush_head_count, 89);
        sViewsWithIds.put(R.id.imv_brush_head_reset, 90);
        sViewsWithIds.put(R.id.mask1, 91);
        // 92 is the highest slot, which is why the array is created with 93 entries.
        sViewsWithIds.put(R.id.layout_control_mask, 92);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTc51ToothbrushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 93 must exceed the largest slot number; otherwise mapBindings would index past the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }
    private LayoutTc51ToothbrushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable-field listener slots, matching the registration ids 0
        // and 1 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[71]
            , (android.widget.CheckBox) bindings[42]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[83]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[87]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[92]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (android.view.View) bindings[91]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[88]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[45]
            , (android.widget.Switch) bindings[86]
            , (android.widget.Switch) bindings[72]
            , (android.widget.Switch) bindings[50]
            , (android.widget.Switch) bindings[43]
            , (android.widget.Switch) bindings[62]
            , (android.widget.Switch) bindings[64]
            , (android.widget.Switch) bindings[60]
            , (android.widget.Switch) bindings[76]
            , (android.widget.Switch) bindings[82]
            , (android.widget.Switch) bindings[80]
            , (android.widget.Switch) bindings[74]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags that mapBindings used to find the bound views, so the views hold no
        // binding marker after setup.
        this.imvBleState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUseTime.setTag(null);
        // Links the root view to this binding so the binding can be looked up later from the view.
        setRootTag(root);
        // Forces the first executeBindings to evaluate every expression, even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing; bit 3 alone makes both masks 0xd and 0xe match, so
                // both views refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since there are no included child bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel; for any other id it returns false so the caller can
        // tell the variable does not belong to this layout. A wrong object type fails on the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.tb.tc51.viewmodel.Tc51ControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvetix.main.device.tb.tc51.viewmodel.Tc51ControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 marks the view model as replaced; it belongs to both masks, so both views
            // refresh and both field listeners are re-registered.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 for bleConnectState and
        // 1 for time. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBleConnectState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBleConnectState(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBleConnectState, int fieldId) {
        // ObservableField.set reports BR._all, so a set marks bit 0. Other property ids return
        // false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        // Same rule as for bleConnectState, but marks bit 1, which only mask 0xe includes. A new
        // time value therefore refreshes only the text view.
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
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock. A change that arrives during binding sets
        // fresh bits and trigges another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults stay in place when the view model or a field is null: state 0 and text
        // null.
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBleConnectState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
        int viewModelBleConnectStateGet = 0;
        java.lang.String viewModelTimeGet = null;
        com.norvetix.main.device.tb.tc51.viewmodel.Tc51ControlViewModel viewModel = mViewModel;

        // 0xf covers all four flag bits; if none are set, nothing is read from the view model.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: the state field changed, the view model was replaced, or
            // everything was invalidated. For example, flags 0x2 give 0x2 & 0xd = 0, so the state
            // branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bleConnectState
                        viewModelBleConnectState = viewModel.getBleConnectState();
                    }
                    // Points listener slot 0 at the current field, or at nothing when it is null,
                    // so later sets on that field reach onFieldChange.
                    updateRegistration(0, viewModelBleConnectState);


                    if (viewModelBleConnectState != null) {
                        // read viewModel.bleConnectState.get()
                        viewModelBleConnectStateGet = ViewDataBinding.safeUnbox(viewModelBleConnectState.get());
                    }
            }
            // 0xe is bits 1, 2 and 3. With flags 0x1 (only the state changed), 0x1 & 0xe = 0, so
            // the time is neither re-read nor re-registered.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    // Points listener slot 1 at the current time field, or at nothing when it is
                    // null.
                    updateRegistration(1, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
        }
        // The view updates use the same masks as the reads, so a view is written only when its
        // value was just recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the raw connection-state integer to ImageViewLoader.setImageSrc, which
            // decides the image.
            com.norvetix.framework.utils.ImageViewLoader.setImageSrc(this.imvBleState, viewModelBleConnectStateGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The text adapter receives null when the view model or its time field is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseTime, viewModelTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bleConnectState
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
