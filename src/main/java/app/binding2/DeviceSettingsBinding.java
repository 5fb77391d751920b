/*
 * Concrete data binding for a device settings screen. mapBindings collects the root plus the
 * thirty-two ids in viewIdIndex into a 33-slot array. The private constructor casts sixteen of
 * those slots to the CheckBox, LinearLayout, TextView and other types ActivityTc51SettingBinding
 * expects. Construction ends with invalidateAll(), which marks dirtyFlags and schedules a rebind;
 * executeBindings() only clears the flag and touches no view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class DeviceSettingsBinding extends ActivityTc51SettingBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Non-zero while a rebind is pending; accessed only inside synchronized (this) blocks in this
     * class.
     */
    public long dirtyFlags;

    static {
        // Indexes 1 to 32 must stay unique and below 33, the size passed to mapBindings; slot 0 is
        // the root, cast to LinearLayout in the constructor.
        viewIdIndex.put(R.id.layout_ble_update, 1);
        viewIdIndex.put(R.id.tv_ble_update, 2);
        viewIdIndex.put(R.id.layout_driver_update, 3);
        viewIdIndex.put(R.id.tv_driver_update, 4);
        viewIdIndex.put(R.id.layout_tb_calibrate, 5);
        viewIdIndex.put(R.id.layout_head_reminder, 6);
        viewIdIndex.put(R.id.tv_head_reminder_title, 7);
        viewIdIndex.put(R.id.cb_head_reminder, 8);
        viewIdIndex.put(R.id.layout_stress_reminder, 9);
        viewIdIndex.put(R.id.tv_stress_reminder_title, 10);
        viewIdIndex.put(R.id.cb_stress_reminder, 11);
        viewIdIndex.put(R.id.layout_flight_mode, 12);
        viewIdIndex.put(R.id.tv_flight_mode_title, 13);
        viewIdIndex.put(R.id.cb_flight_mode, 14);
        viewIdIndex.put(R.id.layout_high_freq, 15);
        viewIdIndex.put(R.id.tv_high_freq_title, 16);
        viewIdIndex.put(R.id.cb_high_freq, 17);
        viewIdIndex.put(R.id.layout_knapsack, 18);
        viewIdIndex.put(R.id.tv_knapsack_title, 19);
        viewIdIndex.put(R.id.cb_knapsack, 20);
        viewIdIndex.put(R.id.layout_age, 21);
        viewIdIndex.put(R.id.tv_age_state, 22);
        viewIdIndex.put(R.id.imv_age_arrow, 23);
        viewIdIndex.put(R.id.layout_reset, 24);
        viewIdIndex.put(R.id.tv_setting_deviceNo, 25);
        viewIdIndex.put(R.id.tv_setting_version, 26);
        viewIdIndex.put(R.id.tv_setting_sn, 27);
        viewIdIndex.put(R.id.layout_device_edit, 28);
        viewIdIndex.put(R.id.tv_setting_devices_name, 29);
        viewIdIndex.put(R.id.divider_device_instructions, 30);
        viewIdIndex.put(R.id.layout_device_instructions, 31);
        viewIdIndex.put(R.id.layout_delete, 32);
    }

    public DeviceSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, viewIdIndex));
    }

    private DeviceSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the superclass parameters, not the index table: cb_flight_mode at
        // 14 comes first and tv_setting_version at 26 last. Renumbering an id here, or changing
        // its view type in the layout, breaks the cast or swaps fields.
        super(bindingComponent, root, (CheckBox) bindings[14], (CheckBox) bindings[8], (CheckBox) bindings[20], (View) bindings[30], (ConstraintLayout) bindings[21], (LinearLayout) bindings[1], (QMUIRoundButton) bindings[32], (LinearLayout) bindings[28], (LinearLayout) bindings[31], (LinearLayout) bindings[24], (LinearLayout) bindings[5], (TextView) bindings[22], (TextView) bindings[2], (TextView) bindings[25], (TextView) bindings[29], (TextView) bindings[26]);
        // -1 is overwritten with 1 by invalidateAll(), so hasPendingBindings() is true right after construction.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so
        // DataBindingUtil.getBinding(root) can return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings() runs, and again after each
            // invalidateAll().
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        // No observable fields are tracked here, so there is never a change to react to.
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
