/*
 * Links a layout to a Tb92ControlViewModel, keeping one checkbox's checked state and one text
 * view's text in step with the view model's onOff and time observable fields. The constructor
 * gathers the layout's views into an array, hands them to the parent and marks everything dirty.
 * setViewModel and the field-change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-registers observers on the current fields
 * and writes only the views whose bits are set. Outside its initializer, mDirtyFlags is only read
 * or written inside synchronized(this).
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityTb92ControlBindingImpl extends ActivityTb92ControlBinding {

    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id in the layout to its slot in the bindings array given to the
        // constructor; slots 3 to 52 come from this table, while slots 0 to 2 have no entry, with
        // slot 0 holding the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.layout_device_battery, 4);
        sViewsWithIds.put(R.id.progress_battery, 5);
        sViewsWithIds.put(R.id.tv_battery_level, 6);
        sViewsWithIds.put(R.id.imv_charging, 7);
        sViewsWithIds.put(R.id.imv_tb, 8);
        sViewsWithIds.put(R.id.imv_pressure_monitor, 9);
        sViewsWithIds.put(R.id.layout_ble_connect_bg, 10);
        sViewsWithIds.put(R.id.layout_ble_connect, 11);
        sViewsWithIds.put(R.id.tv_ble_connect_state, 12);
        sViewsWithIds.put(R.id.tv_ble_connect, 13);
        sViewsWithIds.put(R.id.imv_loading, 14);
        sViewsWithIds.put(R.id.layout_tb_mode_bg, 15);
        sViewsWithIds.put(R.id.layout_tb_mode, 16);
        sViewsWithIds.put(R.id.tv_tb_strength, 17);
        sViewsWithIds.put(R.id.imv_tb_gear, 18);
        sViewsWithIds.put(R.id.tv_tb_gear, 19);
        sViewsWithIds.put(R.id.tv_tb_gear_desc, 20);
        sViewsWithIds.put(R.id.layout_tb_record_bg, 21);
        sViewsWithIds.put(R.id.layout_tb_record, 22);
        sViewsWithIds.put(R.id.tv_tb_record, 23);
        sViewsWithIds.put(R.id.progress_use_time, 24);
        sViewsWithIds.put(R.id.tv_last_use_time, 25);
        sViewsWithIds.put(R.id.tv_last_use_time_help, 26);
        sViewsWithIds.put(R.id.layout_tb_clean_bg, 27);
        sViewsWithIds.put(R.id.layout_tb_deep_clean, 28);
        sViewsWithIds.put(R.id.tv_tb_deep_clean, 29);
        sViewsWithIds.put(R.id.imv_deep_clean_help, 30);
        sViewsWithIds.put(R.id.cb_deep_clean, 31);
        sViewsWithIds.put(R.id.mask_deep_clean, 32);
        sViewsWithIds.put(R.id.layout_tb_use_time_bg, 33);
        sViewsWithIds.put(R.id.layout_tb_use_time, 34);
        sViewsWithIds.put(R.id.tv_use_time_title, 35);
        sViewsWithIds.put(R.id.layout_overpressure_option_bg, 36);
        sViewsWithIds.put(R.id.layout_overpressure_option, 37);
        sViewsWithIds.put(R.id.tv_overpressure_state, 38);
        sViewsWithIds.put(R.id.imv_overpressure_option_arrow, 39);
        sViewsWithIds.put(R.id.layout_useful_functions_bg, 40);
        sViewsWithIds.put(R.id.layout_useful_functions, 41);
        sViewsWithIds.put(R.id.tv_useful_option_state, 42);
        sViewsWithIds.put(R.id.imv_useful_option_arrow, 43);
        sViewsWithIds.put(R.id.layout_mode, 44);
        sViewsWithIds.put(R.id.tv_hd_gear, 45);
        sViewsWithIds.put(R.id.tab_mode, 46);
        sViewsWithIds.put(R.id.imv_one, 47);
        sViewsWithIds.put(R.id.imv_two, 48);
        sViewsWithIds.put(R.id.imv_three, 49);
        sViewsWithIds.put(R.id.mask1, 50);
        sViewsWithIds.put(R.id.mask2, 51);
        sViewsWithIds.put(R.id.test, 52);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // bit 0: viewModel.time, bit 1: viewModel.onOff, bit 2: viewModel, bit 3: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 53-slot array, slots 0 to 52, which the private
     * constructor then casts to each view's type.
     */
    public ActivityTb92ControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    private ActivityTb92ControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to the parent is the number of observable slots this binding uses, matching
        // updateRegistration slots 0 (time) and 1 (onOff) in executeBindings. Each array element
        // is cast to the type of the parent's matching parameter, so a layout change that alters a
        // view's class fails here with a ClassCastException.
        super(bindingComponent, root, 2
                , (android.widget.CheckBox) bindings[31], (android.widget.CheckBox) bindings[1],
                (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[30],
                (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[47],
                (android.widget.ImageView) bindings[39], (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[18],
                (android.widget.ImageView) bindings[49], (android.widget.ImageView) bindings[48],
                (android.widget.ImageView) bindings[43], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (android.view.View) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[44],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[37],
                (android.view.View) bindings[36], (android.view.View) bindings[27],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[28], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (android.view.View) bindings[15], (androidx.constraintlayout.widget.ConstraintLayout) bindings[22],
                (android.view.View) bindings[21], (androidx.constraintlayout.widget.ConstraintLayout) bindings[34],
                (android.view.View) bindings[33], (androidx.constraintlayout.widget.ConstraintLayout) bindings[41],
                (android.view.View) bindings[40], (android.widget.FrameLayout) bindings[50],
                (android.widget.FrameLayout) bindings[51], (android.widget.FrameLayout) bindings[32],
                (android.widget.ProgressBar) bindings[5], (com.norvetix.framework.weights.CircularProgressBar) bindings[24],
                (com.angcyo.tablayout.DslTabLayout) bindings[46],
                (android.widget.ImageView) bindings[52], (com.norvetix.common.view.TitleBar) bindings[3],
                (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[45],
                (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[26],
                (android.widget.TextView) bindings[38], (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[35],
                (android.widget.TextView) bindings[42]);
        // Clearing the tags on the bound views drops the markers used to find them; setRootTag
        // then associates root with this binding.
        this.cbOnOff.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUseTime.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation pending, so the first executeBindings writes
        // both views even before a view model is set; with no view model the text becomes null and
        // the checkbox unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 3 alone is enough, since both masks used in
            // executeBindings, 0xd and 0xe, include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed; the flags start as all ones and only
            // executeBindings sets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false and changes
        // nothing. A value of another type fails with a ClassCastException in the cast below.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.tb.tb92.viewmodel.Tb92ControlViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvetix.main.device.tb.tb92.viewmodel.Tb92ControlViewModel ViewModel) {
        // Bit 2 marks both views dirty because 0xd and 0xe each include it; notifyPropertyChanged
        // tells listeners on this binding that viewModel changed, and requestRebind schedules
        // executeBindings. Passing null is allowed and clears both views on the next pass.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the time field, 1 for onOff;
        // any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelOnOff((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        // Only BR._all, which a plain ObservableField.set reports, marks the text dirty; returning
        // true tells the caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOnOff(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOnOff, int fieldId) {
        // Same rule as the time handler but sets bit 1, which only mask 0xe covers, so just the
        // checkbox is refreshed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change arriving while the views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvetix.main.device.tb.tb92.viewmodel.Tb92ControlViewModel viewModel = mViewModel;
        boolean viewModelOnOffGet = false;
        java.lang.String viewModelTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
        java.lang.Boolean viewModelOnOffGetBox = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelOnOff = null;

        // 0xf is any of the four bits; with none set, nothing is read and no view is written.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers bits 0, 2 and 3: a time change, a new view model or a full invalidation.
            // Example: after only the time field changes, dirtyFlags is 0x1, so 0x1 & 0xd is 1 and
            // the text updates, while 0x1 & 0xe is 0 and the checkbox is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.time
                viewModelTime = ((viewModel != null) ? viewModel.getTime() : null);
                // Registers a listener on the current time field in slot 0, replacing any earlier
                // one; with a null view model or field the slot is emptied.
                updateRegistration(0, viewModelTime);


                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
                }
            }
            // 0xe covers bits 1, 2 and 3: an onOff change, a new view model or a full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.onOff
                viewModelOnOff = ((viewModel != null) ? viewModel.getOnOff() : null);
                updateRegistration(1, viewModelOnOff);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onOff.get())
                viewModelOnOffGetBox = ((viewModelOnOff != null) ? viewModelOnOff.get() : null);

                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // field leaves the checkbox unchecked rather than throwing.
                viewModelOnOffGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnOffGetBox);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs under the same mask as the read above, so viewModelOnOffGet holds the value
            // just read.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbOnOff, viewModelOnOffGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null string here clears the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseTime, viewModelTimeGet);
        }
    }
}
