/*
 * Concrete data binding for the device-control screen. The static table maps each child view id to
 * a slot, mapBindings fills an 85-entry array from the inflated tree, and the private constructor
 * casts each slot into the superclass's typed fields. The layout has no binding expressions, so
 * the dirty-flag methods only track whether a rebind is pending, and executeBindings just clears
 * the flags. All reads and writes of the flags synchronize on the binding itself.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.SegmentSelectorView;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class DeviceControlBinding extends ActivityHs51ControlBinding {
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray VIEW_INDICES;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 2, and
     * executeBindings resets it to 0, which is the only value hasPendingBindings treats as clean.
     */
    public long dirtyFlags = ~0L;

    static {
        // Indices run from 1 to 84 with none repeated. Slot 0 is left out of the table because it
        // holds the layout root, which the constructor reads as bindings[0].
        SparseIntArray indices = new SparseIntArray();
        VIEW_INDICES = indices;
        indices.put(R.id.title_bar, 1);
        indices.put(R.id.control_content_layout, 2);
        indices.put(R.id.imv_ble_state, 3);
        indices.put(R.id.layout_hd_temp_preview, 4);
        indices.put(R.id.imv_hd_body, 5);
        indices.put(R.id.imv_hd_body_temp, 6);
        indices.put(R.id.imv_hd_nozzle_preview, 7);
        indices.put(R.id.layout_device_state, 8);
        indices.put(R.id.layout_ble_connect, 9);
        indices.put(R.id.tv_ble_connect_state, 10);
        indices.put(R.id.tv_ble_connect, 11);
        indices.put(R.id.imv_loading, 12);
        indices.put(R.id.layout_device_params, 13);
        indices.put(R.id.layout_params_card, 14);
        indices.put(R.id.layout_device_params_temperature, 15);
        indices.put(R.id.imv_temperature, 16);
        indices.put(R.id.tv_temperature, 17);
        indices.put(R.id.tv_temperature_desc, 18);
        indices.put(R.id.divider_params_1, 19);
        indices.put(R.id.layout_device_params_rpm, 20);
        indices.put(R.id.imv_rpm, 21);
        indices.put(R.id.tv_rpm, 22);
        indices.put(R.id.tv_rpm_desc, 23);
        indices.put(R.id.divider_params_2, 24);
        indices.put(R.id.layout_device_params_straighten, 25);
        indices.put(R.id.imv_straighten, 26);
        indices.put(R.id.tv_straighten, 27);
        indices.put(R.id.tv_straighten_desc, 28);
        indices.put(R.id.layout_no_nozzle, 29);
        indices.put(R.id.tv_no_nozzle, 30);
        indices.put(R.id.imv_no_nozzle_loading, 31);
        indices.put(R.id.layout_control, 32);
        indices.put(R.id.layout_curling_mode, 33);
        indices.put(R.id.tv_curling_mode, 34);
        indices.put(R.id.tv_curling_mode_tip, 35);
        indices.put(R.id.tv_curling_mode_state, 36);
        indices.put(R.id.imv_curling_mode_arrow, 37);
        indices.put(R.id.layout_temperature, 38);
        indices.put(R.id.tab_hd_temp, 39);
        indices.put(R.id.segment_selector_temp, 40);
        indices.put(R.id.layout_temp_cold_tip, 41);
        indices.put(R.id.layout_rpm, 42);
        indices.put(R.id.tab_hd_rpm, 43);
        indices.put(R.id.mask_hd_rpm, 44);
        indices.put(R.id.segment_selector_rpm, 45);
        indices.put(R.id.layout_cycle, 46);
        indices.put(R.id.imv_cycle, 47);
        indices.put(R.id.tv_cycle_title, 48);
        indices.put(R.id.tv_cycle_desc, 49);
        indices.put(R.id.layout_one_touch_cold_wind, 50);
        indices.put(R.id.imv_one_touch_cold_wind, 51);
        indices.put(R.id.tv_one_touch_cold_wind, 52);
        indices.put(R.id.layout_straighten_hair, 53);
        indices.put(R.id.tv_straighten_hair, 54);
        indices.put(R.id.tab_straighten_hair_temp, 55);
        indices.put(R.id.layout_auto_curl_hair, 56);
        indices.put(R.id.layout_option_help, 57);
        indices.put(R.id.layout_mode_quit, 58);
        indices.put(R.id.layout_auto_curl_hair_setting, 59);
        indices.put(R.id.layout_curling, 60);
        indices.put(R.id.tv_curling, 61);
        indices.put(R.id.layout_curling_time, 62);
        indices.put(R.id.tv_curling_time, 63);
        indices.put(R.id.imv_curling_arrow, 64);
        indices.put(R.id.tab_curling_temp, 65);
        indices.put(R.id.layout_styling, 66);
        indices.put(R.id.tv_styling, 67);
        indices.put(R.id.layout_styling_time, 68);
        indices.put(R.id.tv_styling_time, 69);
        indices.put(R.id.imv_styling_arrow, 70);
        indices.put(R.id.tab_styling_temp, 71);
        indices.put(R.id.layout_cooling, 72);
        indices.put(R.id.tv_cooling, 73);
        indices.put(R.id.layout_cooling_time, 74);
        indices.put(R.id.tv_cooling_time, 75);
        indices.put(R.id.imv_cooling_arrow, 76);
        indices.put(R.id.layout_releasing, 77);
        indices.put(R.id.tv_releasing, 78);
        indices.put(R.id.layout_releasing_time, 79);
        indices.put(R.id.tv_releasing_time, 80);
        indices.put(R.id.imv_releasing_arrow, 81);
        indices.put(R.id.layout_control_mask, 82);
        indices.put(R.id.mask_error, 83);
        indices.put(R.id.mask, 84);
    }

    public DeviceControlBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array size 85 is the 84 mapped ids plus the root slot. Passing null for includes
        // means no included layouts are resolved.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 85, null, VIEW_INDICES));
    }

    private DeviceControlBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments are ordered by the superclass constructor, not by slot number; for example,
        // bindings[19] and bindings[24], the two parameter dividers, come first. Reordering them
        // or changing a cast moves views into the wrong fields, and a mismatched type throws
        // ClassCastException during construction.
        super(dataBindingComponent, view, (View) bindings[19], (View) bindings[24], (ImageView) bindings[3],
                (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[12],
                (ImageView) bindings[31], (ImageView) bindings[16], (ConstraintLayout) bindings[56],
                (LinearLayout) bindings[59], (ConstraintLayout) bindings[9], (LinearLayout) bindings[32],
                (ConstraintLayout) bindings[82], (ConstraintLayout) bindings[74], (ConstraintLayout) bindings[33],
                (ConstraintLayout) bindings[62], (ConstraintLayout) bindings[46], (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[58], (ConstraintLayout) bindings[29],
                (ConstraintLayout) bindings[50], (ConstraintLayout) bindings[57], (LinearLayout) bindings[14],
                (ConstraintLayout) bindings[79], (ConstraintLayout) bindings[42], (ConstraintLayout) bindings[53],
                (ConstraintLayout) bindings[68], (LinearLayout) bindings[41], (ConstraintLayout) bindings[38],
                (FrameLayout) bindings[84], (FrameLayout) bindings[83], (SegmentSelectorView) bindings[45],
                (SegmentSelectorView) bindings[40], (DslTabLayout) bindings[43], (DslTabLayout) bindings[39],
                (DslTabLayout) bindings[55], (TitleBar) bindings[1], (TextView) bindings[11],
                (TextView) bindings[10], (TextView) bindings[75], (TextView) bindings[36], (TextView) bindings[35],
                (TextView) bindings[63], (TextView) bindings[80], (TextView) bindings[22], (TextView) bindings[23],
                (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[69], (TextView) bindings[17],
                (TextView) bindings[18]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets data binding find the
        // existing binding for the view instead of creating a second one.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first rebind; with no expressions, that pass only clears the dirty flags.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so clearing the flags is the whole binding pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reading under the same lock as the writes makes a flag set on another thread visible
        // here.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks bindings as pending; 2 is the only value this class sets
            // here.
            this.dirtyFlags = 2L;
        }
        // requestRebind defers executeBindings to a later pass rather than running it immediately.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable field is registered, so a change notification never marks this binding
        // dirty.
        return false;
    }

    @Override
    public final void updateUi() {
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
