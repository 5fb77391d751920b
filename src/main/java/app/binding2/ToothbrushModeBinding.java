/*
 * Connects a large toothbrush control layout to a Tb92ControlViewModel through data binding. The
 * constructor maps the layout's views into a 63-slot array, passes most of them to the
 * ControlBinding superclass and calls invalidateAll(). Changes arrive through setViewModel() or
 * through onFieldChange() from the two observed fields, and each sets a bit in mDirtyFlags under
 * the object's lock. executeBindings() then takes and clears those bits and refreshes the image,
 * the text or both, and only imvMode1 and tvExtra ever receive bound values.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.tb92.viewmodel.Tb92ControlViewModel;
import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;

/**
 * Binds two views to the view model: an image from bleIcon and a text from valueText. Dirty bits
 * are 0x1 when bleIcon changed, 0x2 when valueText changed, 0x4 when the view model is replaced,
 * and 0x8 for a full refresh from invalidateAll().
 */
public class ToothbrushModeBinding extends ControlBinding {
    // maps the view ids of the layout to their slots in the bindings array
    public static final SparseIntArray sViewIds;
    static {
        // Slots 0 to 2 are not in this map; the constructor reads slot 0 as the root
        // ConstraintLayout, and slots 1 and 2 as an ImageView and a TextView handed to the
        // superclass.
        sViewIds = new SparseIntArray();
        sViewIds.put(com.zalberex.norvetix.R.id.title_bar, 3);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_device_battery, 4);
        sViewIds.put(com.zalberex.norvetix.R.id.progress_battery, 5);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_battery_level, 6);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_charging, 7);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_open_switch, 8);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_tb, 9);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_pressure_monitor, 10);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_ble_connect_bg, 11);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_ble_connect, 12);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_ble_connect_state, 13);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_ble_connect, 14);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_loading, 15);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_tb_mode_bg, 16);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_tb_mode, 17);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_tb_strength, 18);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_tb_gear, 19);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_tb_gear, 20);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_tb_gear_desc, 21);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_tb_record_bg, 22);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_tb_record, 23);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_tb_record, 24);
        sViewIds.put(com.zalberex.norvetix.R.id.progress_use_time, 25);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_last_use_time, 26);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_last_use_time_help, 27);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_tb_clean_bg, 28);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_tb_deep_clean, 29);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_tb_deep_clean, 30);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_deep_clean_help, 31);
        sViewIds.put(com.zalberex.norvetix.R.id.cb_deep_clean, 32);
        sViewIds.put(com.zalberex.norvetix.R.id.mask_deep_clean, 33);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_tb_partitioning_bg, 34);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_tb_partitioning, 35);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_tb_partitioning, 36);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_partitioning_help, 37);
        sViewIds.put(com.zalberex.norvetix.R.id.cb_partitioning, 38);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_option_1_bg, 39);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_option_1, 40);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_freq_type, 41);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_freq_type_state, 42);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_freq_type_arrow, 43);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_tb_use_time, 44);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_use_time_arrow, 45);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_option_2_bg, 46);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_option_2, 47);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_overpressure_option, 48);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_overpressure_state, 49);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_overpressure_option_arrow, 50);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_useful_functions, 51);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_useful_option_state, 52);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_useful_option_arrow, 53);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_mode, 54);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_hd_gear, 55);
        sViewIds.put(com.zalberex.norvetix.R.id.tab_mode, 56);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_one, 57);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_two, 58);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_three, 59);
        sViewIds.put(com.zalberex.norvetix.R.id.mask1, 60);
        sViewIds.put(com.zalberex.norvetix.R.id.mask2, 61);
        sViewIds.put(com.zalberex.norvetix.R.id.test, 62);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings(). The
     * constructor's invalidateAll() then narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ToothbrushModeBinding(DataBindingComponent bindingComponent, View root) {
        // 63 is the slot count, one past the highest index 62 used in sViewIds; the null argument
        // means the layout declares no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 63, null, sViewIds));
    }

    private ToothbrushModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order of its constructor parameters, not in slot
        // order, so each cast must stay paired with the parameter it fills; a view of another type
        // at a slot throws ClassCastException here.
        super(bindingComponent, root, ((android.widget.CheckBox) bindings[32])
            , ((android.widget.CheckBox) bindings[38])
            , ((android.widget.ImageView) bindings[1])
            , ((android.widget.ImageView) bindings[7])
            , ((android.widget.ImageView) bindings[31])
            , ((android.widget.ImageView) bindings[15])
            , ((android.widget.ImageView) bindings[57])
            , ((android.widget.ImageView) bindings[8])
            , ((android.widget.ImageView) bindings[37])
            , ((android.widget.ImageView) bindings[10])
            , ((android.widget.ImageView) bindings[19])
            , ((android.widget.ImageView) bindings[59])
            , ((android.widget.ImageView) bindings[58])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[12])
            , ((android.view.View) bindings[11])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[41])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[54])
            , ((android.widget.LinearLayout) bindings[40])
            , ((android.view.View) bindings[39])
            , ((android.widget.LinearLayout) bindings[47])
            , ((android.view.View) bindings[46])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[48])
            , ((android.view.View) bindings[28])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[29])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[17])
            , ((android.view.View) bindings[16])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[35])
            , ((android.view.View) bindings[34])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[23])
            , ((android.view.View) bindings[22])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[51])
            , ((android.widget.FrameLayout) bindings[60])
            , ((android.widget.FrameLayout) bindings[61])
            , ((android.widget.ProgressBar) bindings[5])
            , ((com.norvetix.framework.weights.CircularProgressBar) bindings[25])
            , ((com.angcyo.tablayout.DslTabLayout) bindings[56])
            , ((com.norvetix.common.view.TitleBar) bindings[3])
            , ((android.widget.TextView) bindings[6])
            , ((android.widget.TextView) bindings[14])
            , ((android.widget.TextView) bindings[13])
            , ((android.widget.TextView) bindings[42])
            , ((android.widget.TextView) bindings[26])
            , ((android.widget.TextView) bindings[49])
            , ((android.widget.TextView) bindings[30])
            , ((android.widget.TextView) bindings[20])
            , ((android.widget.TextView) bindings[21])
            , ((android.widget.TextView) bindings[36])
            , ((android.widget.TextView) bindings[2])
            , ((android.widget.TextView) bindings[52])
            );
        android.widget.ImageView imvFreqTypeArrow = (android.widget.ImageView) bindings[43];
        android.widget.ImageView imvOverpressureOptionArrow = (android.widget.ImageView) bindings[50];
        android.widget.ImageView imvTb = (android.widget.ImageView) bindings[9];
        android.widget.ImageView imvUseTimeArrow = (android.widget.ImageView) bindings[45];
        android.widget.ImageView imvUsefulOptionArrow = (android.widget.ImageView) bindings[53];
        androidx.constraintlayout.widget.ConstraintLayout layoutDeviceBattery = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        androidx.constraintlayout.widget.ConstraintLayout layoutTbUseTime = (androidx.constraintlayout.widget.ConstraintLayout) bindings[44];
        android.widget.FrameLayout maskDeepClean = (android.widget.FrameLayout) bindings[33];
        android.widget.ImageView testView = (android.widget.ImageView) bindings[62];
        android.widget.TextView tvHdGear = (android.widget.TextView) bindings[55];
        android.widget.TextView tvLastUseTimeHelp = (android.widget.TextView) bindings[27];
        android.widget.TextView tvTbRecord = (android.widget.TextView) bindings[24];
        android.widget.TextView tvTbStrength = (android.widget.TextView) bindings[18];
        this.imvMode1.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.tvExtra.setTag(null);
        // Storing this binding on the root under the dataBinding id lets the library find the
        // existing binding for this view instead of creating a second one.
        root.setTag(com.zalberex.norvetix.R.id.dataBinding, this);
        // Must stay last in the constructor, after every view is in place: it schedules the first
        // executeBindings(), which fills both views from whatever view model is set by then.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xd and 0xe, so the next executeBindings() refreshes both the image and the
                // text. The assignment drops earlier bits, which loses nothing because 0x8 alone
                // covers both views.
                mDirtyFlags = 0x8L;
        }
        // Called outside the lock; it only schedules executeBindings() rather than running it, so
        // several invalidations in a row lead to one pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 left before the constructor's
            // invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 must match the first argument passed with bleIcon and valueText in executeBindings(). Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                ObservableField ViewModelBleIcon = (ObservableField) object;
                // field id 0 stands for a change of the whole observable
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    // Returning true tells the library the change was handled so it schedules a
                    // rebind; for any other fieldId false is returned and the flags stay
                    // untouched.
                    return true;
                }
                return false;
            case 1 :
                ObservableField ViewModelValueText = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setViewModel(Tb92ControlViewModel ViewModel) {
        // The model is stored before the 0x4 bit is set, so the next executeBindings() reads the new model. A
        // null model is accepted; the image then gets resource 0 and the text gets null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports the change of property id 4 to listeners of this binding, then requestRebind()
        // schedules executeBindings() to apply the new model.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so a change that arrives while the
        // rest of this method runs sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField ViewModelBleIcon = null;
        java.lang.String ViewModelValueTextGet = null;
        ObservableField ViewModelValueText = null;
        int ViewModelBleIconGet = 0;
        Tb92ControlViewModel viewModel = this.mViewModel;

        // 0xf covers all four bits; when none is set nothing is read and neither view is written.
        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is 0x1, 0x4 and 0x8 together: the image is refreshed when bleIcon changed,
                // the model was replaced or on a full refresh, but not for a text-only change.
                // Example: dirtyFlags 0x2 gives 0x2 & 0xd = 0, so bleIcon is skipped.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bleIcon
                            ViewModelBleIcon = viewModel.bleIcon;
                        }
                        // Moves the listener for local id 0 onto the current bleIcon field, or
                        // onto null when there is no model, so later changes of this field reach
                        // onFieldChange() as id 0.
                        updateRegistration(0, ViewModelBleIcon);
                        // read viewModel.bleIcon.get(), a missing value counts as 0
                        ViewModelBleIconGet = ViewDataBinding.safeUnbox(ViewModelBleIcon != null ? (java.lang.Integer) ViewModelBleIcon.get() : null);
                }
                // 0xe is 0x2, 0x4 and 0x8 together. Example: dirtyFlags 0x1 gives 0x1 & 0xe = 0,
                // so only the image is refreshed, while 0x4 or 0x8 refreshes both.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.valueText
                            ViewModelValueText = viewModel.valueText;
                        }
                        // Same as above for local id 1; the id must not collide with bleIcon's 0,
                        // or a text change would be reported as an image change.
                        updateRegistration(1, ViewModelValueText);
                        // With no model or no field the text stays null and is written as null.
                        if (ViewModelValueText != null) {
                            // read viewModel.valueText.get()
                            ViewModelValueTextGet = (java.lang.String) ViewModelValueText.get();
                        }
                }
        }
        // These tests repeat the masks above, so a view is written exactly when its value was
        // read; when bleIcon is missing, resource id 0 is passed on as is.
        if ((dirtyFlags & 0xdL) != 0) {
            this.imvMode1.setImageResource(ViewModelBleIconGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText compares the new text with the current one and leaves
            // the view alone when they are equal.
            TextViewBindingAdapter.setText(this.tvExtra, ViewModelValueTextGet);
        }
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A false result tells the caller the id was not accepted; nothing is stored and no flag
        // is set.
        return false;
    }
}
