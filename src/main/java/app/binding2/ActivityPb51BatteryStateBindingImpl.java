/*
 * Binds the inflated battery-state layout to typed fields declared in BatteryInfoBindingBase. A
 * static id-to-slot table drives ViewDataBinding.mapBindings, which fills a 17-slot array from the
 * view tree. The private constructor passes eleven chosen slots to the parent. The flag methods
 * only track whether a rebind is pending; executeBindings writes nothing to the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public class ActivityPb51BatteryStateBindingImpl extends BatteryInfoBindingBase {
    /**
     * Maps each view id to its slot (1 to 16). Slot 0 is read as the root LinearLayout, so the 17
     * passed to mapBindings must stay one above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so the binding is pending until invalidateAll narrows it to 0x1. Any nonzero
     * value counts as pending.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_control, 2);
        sViewsWithIds.put(R.id.layout_battery_health, 3);
        sViewsWithIds.put(R.id.tv_battery_health_value, 4);
        sViewsWithIds.put(R.id.progress_battery_health, 5);
        sViewsWithIds.put(R.id.layout_realtime_battery_data, 6);
        sViewsWithIds.put(R.id.tv_battery_voltage_value, 7);
        sViewsWithIds.put(R.id.tv_battery_current_value, 8);
        sViewsWithIds.put(R.id.tv_battery_power_value, 9);
        sViewsWithIds.put(R.id.tv_battery_temperature_value, 10);
        sViewsWithIds.put(R.id.layout_battery_statistics, 11);
        sViewsWithIds.put(R.id.tv_battery_cycle_count_value, 12);
        sViewsWithIds.put(R.id.tv_total_discharge_value, 13);
        sViewsWithIds.put(R.id.tv_total_discharge_duration_value, 14);
        sViewsWithIds.put(R.id.layout_battery_design_info, 15);
        sViewsWithIds.put(R.id.imv_battery_design_info_arrow, 16);
    }


    public ActivityPb51BatteryStateBindingImpl(DataBindingComponent bindings, View view) {
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 17, null, sViewsWithIds));
    }

    private ActivityPb51BatteryStateBindingImpl(DataBindingComponent bindings, View view, Object[] views) {
        // Follows the parent's parameter order: slot 15 (layout_battery_design_info) comes first
        // and slot 1 (title_bar) third. Slots 2, 3, 6, 11 and 16 are mapped in the table but not
        // passed here.
        super(bindings, view, (ConstraintLayout) views[15], (ProgressBar) views[5], (TitleBar) views[1],
                (TextView) views[8], (TextView) views[12], (TextView) views[4], (TextView) views[9],
                (TextView) views[10], (TextView) views[7], (TextView) views[14], (TextView) views[13]);
        ((LinearLayout) views[0]).setTag(null);
        // Registers this binding on the root view so that lookups of the view through data binding
        // return this object.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This class uses the single bit 0x1, while its sibling bindings use 0x2. Only nonzero
            // versus zero is ever tested.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, final Object obj, int fieldId) {
        // No observable field is registered, so no change can trigger a rebind.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, because the layout has no bound expressions.
            dirtyFlags = 0L;
        }
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
