/*
 * Binds one inflated control-screen layout to typed view fields through Android data binding. A
 * static table gives each layout id a slot index. The public constructor has
 * ViewDataBinding.mapBindings fill a 55-slot array from the view tree. The private constructor
 * casts the slots it needs and passes them in the parent's parameter order. The dirty-flag methods
 * only record whether a rebind is pending, and executeBindings sets no view values; it only clears
 * the flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.SegmentSelectorView;
import com.zalberex.norvetix.R;

public class ActivityHd52ControlBindingImpl extends ActivityHd52ControlBinding {
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns. Slots 1 to 54
     * are used here, and slot 0 is read below as the root LinearLayout. The array size passed to
     * mapBindings must therefore be at least one more than the highest slot.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts as -1 (all bits set), so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x2. No method tests single bits, so only zero versus nonzero
     * matters.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.control_content_layout, 2);
        sViewsWithIds.put(R.id.imv_ble_state, 3);
        sViewsWithIds.put(R.id.layout_hd_temp_preview, 4);
        sViewsWithIds.put(R.id.imv_hd_body, 5);
        sViewsWithIds.put(R.id.imv_hd_body_temp, 6);
        sViewsWithIds.put(R.id.imv_hd_nozzle_preview, 7);
        sViewsWithIds.put(R.id.layout_device_state, 8);
        sViewsWithIds.put(R.id.layout_ble_connect, 9);
        sViewsWithIds.put(R.id.tv_ble_connect_state, 10);
        sViewsWithIds.put(R.id.tv_ble_connect, 11);
        sViewsWithIds.put(R.id.imv_loading, 12);
        sViewsWithIds.put(R.id.layout_device_params, 13);
        sViewsWithIds.put(R.id.imv_temperature, 14);
        sViewsWithIds.put(R.id.tv_temperature, 15);
        sViewsWithIds.put(R.id.tv_temperature_desc, 16);
        sViewsWithIds.put(R.id.divider_params_1, 17);
        sViewsWithIds.put(R.id.imv_rpm, 18);
        sViewsWithIds.put(R.id.tv_rpm, 19);
        sViewsWithIds.put(R.id.tv_rpm_desc, 20);
        sViewsWithIds.put(R.id.layout_control, 21);
        sViewsWithIds.put(R.id.barrier_top, 22);
        sViewsWithIds.put(R.id.layout_nourish, 23);
        sViewsWithIds.put(R.id.tv_nourish, 24);
        sViewsWithIds.put(R.id.tv_nourish_tip, 25);
        sViewsWithIds.put(R.id.progress_nourish, 26);
        sViewsWithIds.put(R.id.tv_nourish_help, 27);
        sViewsWithIds.put(R.id.tv_nourish_reset, 28);
        sViewsWithIds.put(R.id.layout_temperature, 29);
        sViewsWithIds.put(R.id.tab_hd_temp, 30);
        sViewsWithIds.put(R.id.segment_selector_temp, 31);
        sViewsWithIds.put(R.id.layout_temp_cold_tip, 32);
        sViewsWithIds.put(R.id.layout_rpm, 33);
        sViewsWithIds.put(R.id.tab_hd_rpm, 34);
        sViewsWithIds.put(R.id.mask_hd_rpm, 35);
        sViewsWithIds.put(R.id.segment_selector_rpm, 36);
        sViewsWithIds.put(R.id.layout_intelligent, 37);
        sViewsWithIds.put(R.id.layout_cycle, 38);
        sViewsWithIds.put(R.id.layout_child, 39);
        sViewsWithIds.put(R.id.layout_red_light, 40);
        sViewsWithIds.put(R.id.switch_red_light, 41);
        sViewsWithIds.put(R.id.layout_option_help, 42);
        sViewsWithIds.put(R.id.layout_cycle_hot_wind, 43);
        sViewsWithIds.put(R.id.tv_cycle_hot_wind, 44);
        sViewsWithIds.put(R.id.tab_cycle_hot_wind, 45);
        sViewsWithIds.put(R.id.layout_cycle_cold_wind, 46);
        sViewsWithIds.put(R.id.tv_cycle_cold_wind, 47);
        sViewsWithIds.put(R.id.tab_cycle_cold_wind, 48);
        sViewsWithIds.put(R.id.layout_child_protection, 49);
        sViewsWithIds.put(R.id.switch_child_protection, 50);
        sViewsWithIds.put(R.id.layout_mode_quit, 51);
        sViewsWithIds.put(R.id.layout_control_mask, 52);
        sViewsWithIds.put(R.id.mask_error, 53);
        sViewsWithIds.put(R.id.mask, 54);
    }


    public ActivityHd52ControlBindingImpl(DataBindingComponent bindings, View view) {
        // 55 is the slot count, and it must stay above every index in the table. Giving a new id
        // slot 55 without raising this number leaves mapBindings no slot to put that view in.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 55, null, sViewsWithIds));
    }

    private ActivityHd52ControlBindingImpl(DataBindingComponent bindings, View view, Object[] views) {
        // Arguments follow the parent constructor's parameter order, not the slot order. For
        // example, slot 3 (imv_ble_state) goes first and slot 1 (title_bar) comes after the two
        // tab layouts. A wrong cast throws ClassCastException here, while two swapped slots of the
        // same type would silently point a field at the wrong view.
        super(bindings, view, (ImageView) views[3], (ImageView) views[5], (ImageView) views[6],
                (ImageView) views[7], (ImageView) views[12], (ImageView) views[14], (ConstraintLayout) views[9],
                (ConstraintLayout) views[39], (ConstraintLayout) views[21], (ConstraintLayout) views[52],
                (ConstraintLayout) views[38], (ConstraintLayout) views[13], (ConstraintLayout) views[4],
                (ConstraintLayout) views[37], (ConstraintLayout) views[51], (ConstraintLayout) views[23],
                (ConstraintLayout) views[42], (ConstraintLayout) views[40], (ConstraintLayout) views[33],
                (LinearLayout) views[32], (ConstraintLayout) views[29], (FrameLayout) views[54],
                (FrameLayout) views[53], (View) views[35], (ProgressBar) views[26],
                (SegmentSelectorView) views[36], (SegmentSelectorView) views[31], (Switch) views[41],
                (DslTabLayout) views[34], (DslTabLayout) views[30], (TitleBar) views[1], (TextView) views[11],
                (TextView) views[10], (TextView) views[24], (TextView) views[27], (TextView) views[28],
                (TextView) views[19], (TextView) views[20], (TextView) views[15], (TextView) views[16]);
        ((LinearLayout) views[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so data binding lookups on that
        // view return this object. This happens after the root's own tag has been cleared on the
        // line above.
        view.setTag(R.id.dataBinding, this);
        // Runs after every field has been assigned, so the first rebind it schedules never sees
        // half-built state.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets. Writing it under the same lock that
            // executeBindings uses keeps a concurrent clear from being lost.
            dirtyFlags = 0x2;
        }
        // Asks ViewDataBinding to schedule a later executeBindings pass, which here only resets
        // the flags to zero.
        requestRebind();
    }
    @Override
    public final void refreshViews() {
    }
    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so it sees the latest value set by
        // invalidateAll or executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int mLocalFieldId, final Object obj, int fieldId) {
        // This binding registers no observable fields, so there is no change to react to, and
        // returning false requests no rebind.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables or expressions are bound, so a pass has nothing to apply and only marks
            // the binding clean.
            dirtyFlags = 0L;
        }
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id tells the caller the variable was not accepted by this
        // binding.
        return false;
    }
}
