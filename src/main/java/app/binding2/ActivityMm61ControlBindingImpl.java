/*
 * Data-binding implementation for a device control screen whose single bound expression puts the
 * view model's connectionIcon value on icon1 as an image resource. The constructor resolves a
 * 52-slot view array and passes the typed views to the base binding. setHandler, or a change in
 * the observed connectionIcon field, sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings then takes and clears the bits, re-registers the field observer and applies the
 * icon. Bit 0x1 stands for connectionIcon, 0x2 for the view model and 0x4 for a full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import device.mm61.viewmodel.ControlViewModel;
import androidx.viewbinding.ViewBindings;
import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;

public class ActivityMm61ControlBindingImpl extends ActivityMm61ControlBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; only slots 2 to 51 come
     * from this table, while slot 0 is the root layout and slot 1 is the bound image view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.zalberex.norvetix.R.id.title_bar, 2);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.layout_device_battery, 3);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.progress_battery, 4);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.tv_battery_level, 5);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.imv_charging, 6);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.imv_fl_switch, 7);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.layout_device_state, 8);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.layout_ble_connect, 9);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.tv_ble_connect_state, 10);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.tv_ble_connect, 11);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.imv_loading, 12);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.layout_device_params, 13);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.imv_light_color, 14);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.tv_light_color_level, 15);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.tv_light_color_desc, 16);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.divider_params_1, 17);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.imv_upper_light, 18);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.tv_upper_light_level, 19);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.tv_upper_light_desc, 20);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.divider_params_2, 21);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.imv_lower_light, 22);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.tv_lower_light_level, 23);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.tv_lower_light_desc, 24);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.layout_control, 25);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.layout_color, 26);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.tv_color_title, 27);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.imv_color_reset, 28);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.imv_color_hot, 29);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.seek_color, 30);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.imv_color_cool, 31);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.layout_brightness, 32);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.tv_upper_light, 33);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.imv_upper_light_low, 34);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.seek_upper_light, 35);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.imv_upper_light_high, 36);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.tv_lower_light, 37);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.switch_lower_light, 38);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.imv_lower_light_low, 39);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.seek_lower_light, 40);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.imv_lower_light_high, 41);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.mask_lower_light, 42);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.layout_sensor, 43);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.tv_useful_option_state, 44);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.imv_useful_option_arrow, 45);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.mask1, 46);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.mask_main_switch, 47);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.layout_control_mask, 48);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.layout_bottom_tab, 49);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.tab_scene, 50);
        sViewsWithIds.put(com.zalberex.norvetix.R.id.mask2, 51);
    }

    public ActivityMm61ControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 52 is the array size, one more than the highest slot 51 in the table; a smaller size
        // would leave no room for the views in the top slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, null, sViewsWithIds));
    }
    /**
     * Each argument is cast from a fixed slot, so these indices must agree with the id table; an
     * index that points at a view of another type throws ClassCastException here.
     */
    private ActivityMm61ControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[47]
            , (android.widget.ProgressBar) bindings[4]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[30]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[40]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[35]
            , (android.widget.Switch) bindings[38]
            , (com.angcyo.tablayout.DslTabLayout) bindings[50]
            , (com.norvetix.common.view.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[44]
            );
        // Clears the tags on the bound image view and the root layout, both of which have no entry
        // in the id table.
        this.icon1.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the library return the same
        // binding for this view later; invalidateAll then queues the first bind.
        root.setTag(com.zalberex.norvetix.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4 alone; because executeBindings tests the mask 0x7, that
     * one bit still causes a full rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true from any dirty-bit change until executeBindings zeroes the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The view model is stored before bit 0x2 is set, so the rebind this schedules reads the new
     * value; notifyPropertyChanged(4) reports the change under variable id 4.
     */
    @Override
    public final void setHandler(ControlViewModel Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * Local id 0 is the only slot ever registered, by updateRegistration in executeBindings, so
     * every other id is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
        {
            return onChangeViewModelConnectionIcon((ObservableField) object, fieldId);
        }
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField.set reports; it marks bit 0x1, and
     * returning true asks the base class to schedule a rebind. Other field ids are ignored.
     */
    private boolean onChangeViewModelConnectionIcon(ObservableField ViewModelConnectionIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while the views
        // are being set raises new bits and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelConnectionIconR2 = 0;
        Integer viewModelConnectionIconValue = null;
        ObservableField viewModelConnectionIcon = null;
        ControlViewModel viewModel = this.handler;

        // Every bit leads to the same work; if only 0x1 is set because the icon changed, the view
        // model is still read again and the field registered again.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null viewModel, viewModelConnectionIcon stays null and updateRegistration(0, (androidx.databinding.Observable) null) is
                // still called.
                if (viewModel != null) {
                    // read viewModel.connectionIcon
                    viewModelConnectionIcon = viewModel.connectionIcon;
                }
                // Runs on each pass so that the listener in slot 0 follows the current view
                // model's field; passing null drops the old registration when there is no view
                // model.
                updateRegistration(0, viewModelConnectionIcon);

                if (viewModelConnectionIcon != null) {
                    // read the value held by viewModel.connectionIcon
                    viewModelConnectionIconValue = (Integer) viewModelConnectionIcon.get();
                }
                // safeUnbox turns a null Integer into 0, so a missing view model or a field
                // holding null gives setImageResource(0).
                viewModelConnectionIconR2 = ViewDataBinding.safeUnbox(viewModelConnectionIconValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Same mask as the block above, so the resource is applied whenever any bit was dirty.
            this.icon1.setImageResource(viewModelConnectionIconR2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.connectionIcon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports every variable id as not handled, so the handler must be set
        // through setHandler.
        return false;
    }
}
