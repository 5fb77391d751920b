/*
 * Wraps the pressure-settings layout in a data binding that holds five checkboxes for the base
 * class and binds no expressions. The static table numbers 38 view ids as slots 1 to 38,
 * mapBindings fills a 39-slot array from the view tree, and the private constructor passes the
 * chosen slots up. dirtyFlags only records a pending rebind: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;

public class PressureSettingBinding extends AbstractPressureSettingBinding {

    /**
     * Slot 0 has no entry here; the private constructor reads it as a LinearLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.layout_vibration_warning, 2);
        viewIdMap.put(R.id.cb_vibration_warning, 3);
        viewIdMap.put(R.id.tv_vibration_warning_des, 4);
        viewIdMap.put(R.id.layout_pressure_open, 5);
        viewIdMap.put(R.id.cb_pressure_open, 6);
        viewIdMap.put(R.id.tv_pressure_open_des, 7);
        viewIdMap.put(R.id.layout_spin, 8);
        viewIdMap.put(R.id.layout_spin_title, 9);
        viewIdMap.put(R.id.tv_spin_tip, 10);
        viewIdMap.put(R.id.cb_spin, 11);
        viewIdMap.put(R.id.tv_spin_des, 12);
        viewIdMap.put(R.id.layout_area, 13);
        viewIdMap.put(R.id.cb_area, 14);
        viewIdMap.put(R.id.tv_area_des, 15);
        viewIdMap.put(R.id.layout_sleep_protect, 16);
        viewIdMap.put(R.id.cb_sleep_protect, 17);
        viewIdMap.put(R.id.tv_sleep_protect_des, 18);
        viewIdMap.put(R.id.layout_fade_in, 19);
        viewIdMap.put(R.id.cb_fade_in, 20);
        viewIdMap.put(R.id.tv_fade_in_des, 21);
        viewIdMap.put(R.id.layout_wakeup, 22);
        viewIdMap.put(R.id.tv_wakeup, 23);
        viewIdMap.put(R.id.cb_wakeup, 24);
        viewIdMap.put(R.id.layout_wakeup_count, 25);
        viewIdMap.put(R.id.tv_wakeup_count, 26);
        viewIdMap.put(R.id.imv_overpressure_arrow, 27);
        viewIdMap.put(R.id.tv_wakeup_des, 28);
        viewIdMap.put(R.id.layout_wakeup_option, 29);
        viewIdMap.put(R.id.layout_count_1, 30);
        viewIdMap.put(R.id.tv_count_1, 31);
        viewIdMap.put(R.id.imv_count_check_1, 32);
        viewIdMap.put(R.id.layout_count_2, 33);
        viewIdMap.put(R.id.tv_count_2, 34);
        viewIdMap.put(R.id.imv_count_check_2, 35);
        viewIdMap.put(R.id.layout_count_3, 36);
        viewIdMap.put(R.id.tv_count_3, 37);
        viewIdMap.put(R.id.imv_count_check_3, 38);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1;

    public PressureSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 39 is the highest slot, 38, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39,
                null, viewIdMap));
    }

    // Receives the views found for the ids in viewIdMap, indexed by their mapped number
    private PressureSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Per the table, slots 20, 6, 17, 11 and 3 hold the fade-in, pressure-open, sleep-protect,
        // spin and vibration-warning checkboxes. Each cast fails with a ClassCastException if a
        // different view type sits at that id.
        super(bindingComponent, root,
                (CheckBox) bindings[20], (CheckBox) bindings[6], (CheckBox) bindings[17],
                (CheckBox) bindings[11], (CheckBox) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets it be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets; any non-zero value makes hasPendingBindings
            // return true.
            dirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
