/*
 * Binds the light-control screen layout to a ScanViewModel and keeps one image view in step with
 * the view model's observable icon state. A static table maps 66 view ids to slots in the array
 * that mapBindings fills; the private constructor hands those slots to the parent binding. Changes
 * arrive in three ways: a change to the icon-state field, a new view model, or invalidateAll. Each
 * one sets a bit in dirtyFlags and schedules a rebind. executeBindings then takes and clears the
 * bits under the object lock, re-registers the listener on the current field, and pushes the value
 * into the image.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

import app.ble.viewmodel.ScanViewModel;
import androidx.viewbinding.ViewBindings;

public class LightControlBinding extends ControlActivityBinding {

    /**
     * Slot 0 is the root layout and slot 1 is imageView1, so neither has an id entry here; those
     * two views are located by their layout tags instead.
     */
    public static final SparseIntArray lightViewIds;

    /**
     * Holds pending-change bits. Every access except the initial assignment is guarded by
     * synchronized (this).
     */
    public long dirtyFlags;

    // view id -> index in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        lightViewIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 2);
        sparseIntArray.put(R.id.layout_device_battery, 3);
        sparseIntArray.put(R.id.progress_battery, 4);
        sparseIntArray.put(R.id.tv_battery_level, 5);
        sparseIntArray.put(R.id.imv_charging, 6);
        sparseIntArray.put(R.id.imv_fl_switch, 7);
        sparseIntArray.put(R.id.layout_device_state, 8);
        sparseIntArray.put(R.id.layout_ble_connect, 9);
        sparseIntArray.put(R.id.tv_ble_connect_state, 10);
        sparseIntArray.put(R.id.tv_ble_connect, 11);
        sparseIntArray.put(R.id.imv_loading, 12);
        sparseIntArray.put(R.id.layout_device_params, 13);
        sparseIntArray.put(R.id.imv_light_color, 14);
        sparseIntArray.put(R.id.tv_light_color_level, 15);
        sparseIntArray.put(R.id.tv_light_color_desc, 16);
        sparseIntArray.put(R.id.divider_params_1, 17);
        sparseIntArray.put(R.id.imv_upper_light, 18);
        sparseIntArray.put(R.id.tv_upper_light_level, 19);
        sparseIntArray.put(R.id.tv_upper_light_desc, 20);
        sparseIntArray.put(R.id.divider_params_2, 21);
        sparseIntArray.put(R.id.imv_lower_light, 22);
        sparseIntArray.put(R.id.tv_lower_light_level, 23);
        sparseIntArray.put(R.id.tv_lower_light_desc, 24);
        sparseIntArray.put(R.id.layout_control, 25);
        sparseIntArray.put(R.id.layout_free_adjustment, 26);
        sparseIntArray.put(R.id.layout_color, 27);
        sparseIntArray.put(R.id.tv_color_title, 28);
        sparseIntArray.put(R.id.imv_color_hot, 29);
        sparseIntArray.put(R.id.seek_color, 30);
        sparseIntArray.put(R.id.imv_color_cool, 31);
        sparseIntArray.put(R.id.layout_brightness, 32);
        sparseIntArray.put(R.id.tv_upper_light, 33);
        sparseIntArray.put(R.id.switch_upper_light, 34);
        sparseIntArray.put(R.id.imv_upper_light_low, 35);
        sparseIntArray.put(R.id.seek_upper_light, 36);
        sparseIntArray.put(R.id.imv_upper_light_high, 37);
        sparseIntArray.put(R.id.tv_lower_light, 38);
        sparseIntArray.put(R.id.switch_lower_light, 39);
        sparseIntArray.put(R.id.imv_lower_light_low, 40);
        sparseIntArray.put(R.id.seek_lower_light, 41);
        sparseIntArray.put(R.id.imv_lower_light_high, 42);
        sparseIntArray.put(R.id.layout_useful_option, 43);
        sparseIntArray.put(R.id.tv_useful_option, 44);
        sparseIntArray.put(R.id.tv_useful_option_state, 45);
        sparseIntArray.put(R.id.imv_useful_option_arrow, 46);
        sparseIntArray.put(R.id.layout_recommend_scene, 47);
        sparseIntArray.put(R.id.rv_recommend_scene, 48);
        sparseIntArray.put(R.id.layout_recommend_scene_help, 49);
        sparseIntArray.put(R.id.tv_recommend_scene_help, 50);
        sparseIntArray.put(R.id.tv_recommend_scene_help_arrow, 51);
        sparseIntArray.put(R.id.layout_custom_scene, 52);
        sparseIntArray.put(R.id.rv_custom_scene, 53);
        sparseIntArray.put(R.id.layout_custom_scene_add, 54);
        sparseIntArray.put(R.id.imv_scene_add, 55);
        sparseIntArray.put(R.id.tv_scene_add, 56);
        sparseIntArray.put(R.id.imv_scene_add_arrow, 57);
        sparseIntArray.put(R.id.mask1, 58);
        sparseIntArray.put(R.id.mask_main_switch, 59);
        sparseIntArray.put(R.id.layout_control_mask, 60);
        sparseIntArray.put(R.id.layout_bottom_tab, 61);
        sparseIntArray.put(R.id.tab_scene, 62);
        sparseIntArray.put(R.id.tab_1, 63);
        sparseIntArray.put(R.id.tab_2, 64);
        sparseIntArray.put(R.id.tab_3, 65);
        sparseIntArray.put(R.id.mask2, 66);
        sparseIntArray.put(R.id.connect_mask, 67);
    }

    public LightControlBinding(DataBindingComponent bindingComponent, View view) {
        // The array size of 68 is one more than the highest slot index (67), so every mapped index
        // fits.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 68, null, lightViewIds));
    }

    private LightControlBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts each slot to the type the parent constructor expects; the order of the arguments,
        // not the slot numbers, decides which parent field gets which view.
        super(bindingComponent, view, (View) bindings[67], (ImageView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[31], (ImageView) bindings[29], (ImageView) bindings[7], (ImageView) bindings[12], (ImageView) bindings[42], (ImageView) bindings[40], (ImageView) bindings[55], (ImageView) bindings[57], (ImageView) bindings[37], (ImageView) bindings[35], (ImageView) bindings[46], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[61], (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[60], (LinearLayout) bindings[52], (ConstraintLayout) bindings[54], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[26], (LinearLayout) bindings[47], (ConstraintLayout) bindings[49], (ConstraintLayout) bindings[43], (View) bindings[58], (View) bindings[66], (View) bindings[59], (RecyclerView) bindings[53], (RecyclerView) bindings[48], (IndicatorSeekBar) bindings[30], (IndicatorSeekBar) bindings[41], (IndicatorSeekBar) bindings[36], (Switch) bindings[39], (Switch) bindings[34], (DslTabLayout) bindings[62], (TitleBar) bindings[2], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[28], (TextView) bindings[15], (TextView) bindings[38], (TextView) bindings[23], (TextView) bindings[50], (ImageView) bindings[51], (TextView) bindings[56], (TextView) bindings[33], (TextView) bindings[19], (TextView) bindings[44]);
        // Setting all bits first means the object never starts out looking clean; invalidateAll
        // below replaces this with 4.
        this.dirtyFlags = -1;
        // Clears the tags that the binding layout used to mark these views, now that the views
        // have been found.
        this.imageView1.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking and zeroing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and so gets a later pass, instead of being wiped out.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScanViewModel scanViewModel = this.viewModel;
        int iconState = 0;
        // bit 0: icon state field, bit 1: view model, bit 2: initial bind
        if ((dirty & 7) != 0) {
            // With no view model, null is passed on; updateRegistration then drops any listener it
            // held on an earlier field.
            ObservableField<Integer> observableField = scanViewModel != null ? scanViewModel.iconState : null;
            // Registers this binding on the field in local slot 0, so a later set on it calls back
            // into onFieldChange with localFieldId 0.
            updateRegistration(0, observableField);
            Integer value = null;
            if (observableField != null) {
                value = observableField.get();
            }
            // safeUnbox turns a missing value into 0, so a null view model or an empty field gives
            // 0.
            iconState = ViewDataBinding.safeUnbox(value);
        }
        if ((dirty & 7) != 0) {
            // For example, after setViewModel, dirty is 2; 2 & 7 is nonzero, so the field is read
            // again and the image is set to that value.
            this.imageView1.setImageResource(iconState);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has cleared every bit.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 2 sits inside the mask 7, so it alone makes the
            // next pass run the full update.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the icon state registered in executeBindings, is tracked, so any
        // other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelIconState((ObservableField) object, fieldId);
    }

    private boolean onChangeViewModelIconState(ObservableField<Integer> observableField, int fieldId) {
        // ObservableField reports a whole-value change with field id 0; any other id does not mark
        // the binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // No rebind is requested here; returning true lets the base class schedule it.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setViewModel(ScanViewModel scanViewModel) {
        // Writes the parent's viewModel field that executeBindings reads.
        this.viewModel = scanViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies the property-change listeners with id 4 before the rebind is scheduled.
        notifyPropertyChanged(4);
        requestRebind();
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
