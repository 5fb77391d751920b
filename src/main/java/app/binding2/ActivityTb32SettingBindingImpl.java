/*
 * Connects the views of one layout to a TbSettingBinding without any bound expressions. The public
 * constructor has ViewDataBinding.mapBindings fill an array of views by the slots in VIEW_IDS, and
 * the private one passes chosen slots to the base class, tags the root and calls invalidateAll.
 * With no variables or observable fields, executeBindings only clears dirtyFlags, which
 * hasPendingBindings reads under the same lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;

public class ActivityTb32SettingBindingImpl extends TbSettingBinding {

    /**
     * Maps a layout view id to the index in the bindings array where mapBindings stores that view;
     * it is filled once in the static block below and shared by every instance.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Every bit starts set, and the constructor's invalidateAll() then stores 1. Only zero reads as clean in
     * hasPendingBindings().
     */
    public long dirtyFlags = -1L;

    static {
        // Slots run from 1 to 28 with no gaps, and each number is the index the private
        // constructor reads, for example cb_vibration_warning lands in slot 8 and is passed on as
        // bindings[8].
        VIEW_IDS.put(R.id.layout_ble_update, 1);
        VIEW_IDS.put(R.id.tv_ble_update, 2);
        VIEW_IDS.put(R.id.layout_driver_update, 3);
        VIEW_IDS.put(R.id.tv_driver_update, 4);
        VIEW_IDS.put(R.id.layout_tb_calibrate, 5);
        VIEW_IDS.put(R.id.layout_vibration_warning, 6);
        VIEW_IDS.put(R.id.tv_emergency_title, 7);
        VIEW_IDS.put(R.id.cb_vibration_warning, 8);
        VIEW_IDS.put(R.id.layout_stress_reminder, 9);
        VIEW_IDS.put(R.id.tv_stress_reminder_title, 10);
        VIEW_IDS.put(R.id.cb_stress_reminder, 11);
        VIEW_IDS.put(R.id.layout_flight_mode, 12);
        VIEW_IDS.put(R.id.tv_flight_mode_title, 13);
        VIEW_IDS.put(R.id.cb_flight_mode, 14);
        VIEW_IDS.put(R.id.layout_high_freq, 15);
        VIEW_IDS.put(R.id.tv_high_freq_title, 16);
        VIEW_IDS.put(R.id.cb_high_freq, 17);
        VIEW_IDS.put(R.id.layout_knapsack, 18);
        VIEW_IDS.put(R.id.tv_knapsack_title, 19);
        VIEW_IDS.put(R.id.cb_knapsack, 20);
        VIEW_IDS.put(R.id.layout_reset, 21);
        VIEW_IDS.put(R.id.tv_setting_deviceNo, 22);
        VIEW_IDS.put(R.id.tv_setting_version, 23);
        VIEW_IDS.put(R.id.tv_setting_sn, 24);
        VIEW_IDS.put(R.id.layout_device_edit, 25);
        VIEW_IDS.put(R.id.tv_setting_devices_name, 26);
        VIEW_IDS.put(R.id.layout_device_instructions, 27);
        VIEW_IDS.put(R.id.layout_delete, 28);
    }

    public ActivityTb32SettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 29 is the largest slot, 28, plus one, so slot 0 and every mapped slot
        // have a place; the filled array goes straight to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, VIEW_IDS));
    }

    // Views are looked up once and handed to the base binding.
    private ActivityTb32SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of the TbSettingBinding constructor, not slot
        // order, and each cast must match the view type in the layout or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, (CheckBox) bindings[14], (CheckBox) bindings[17], (CheckBox) bindings[20], (CheckBox) bindings[11], (CheckBox) bindings[8], (LinearLayout) bindings[1], (QMUIRoundButton) bindings[28], (LinearLayout) bindings[25], (LinearLayout) bindings[27], (LinearLayout) bindings[21], (LinearLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[22], (TextView) bindings[26], (TextView) bindings[23]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Storing the binding under R.id.dataBinding is how DataBindingUtil.getBinding(root) later
        // finds this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears every flag under the same lock that hasPendingBindings() reads with, so hasPendingBindings() returns false until
        // invalidateAll() runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // The flag is set before requestRebind() runs, and outside the lock.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
