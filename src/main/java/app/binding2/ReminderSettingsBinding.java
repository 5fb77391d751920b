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

public class ReminderSettingsBinding extends TcBaseSettingBinding {

    /**
     * Maps each layout view id to its array slot. Slot 0 is the outer LinearLayout, and the
     * highest slot is 22.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Every bit starts set, and invalidateAll() in the constructor then stores 1. hasPendingBindings() tests only for nonzero.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.layout_ble_update, 1);
        VIEW_IDS.put(R.id.tv_ble_update, 2);
        VIEW_IDS.put(R.id.layout_driver_update, 3);
        VIEW_IDS.put(R.id.tv_driver_update, 4);
        VIEW_IDS.put(R.id.layout_no_voice, 5);
        VIEW_IDS.put(R.id.tv_no_voice_title, 6);
        VIEW_IDS.put(R.id.tv_no_voice_desc, 7);
        VIEW_IDS.put(R.id.cb_no_voice, 8);
        VIEW_IDS.put(R.id.layout_tb_auto_wallpaper, 9);
        VIEW_IDS.put(R.id.cb_auto_wallpaper, 10);
        VIEW_IDS.put(R.id.layout_power_bank, 11);
        VIEW_IDS.put(R.id.tv_power_bank_title, 12);
        VIEW_IDS.put(R.id.tv_power_bank_desc, 13);
        VIEW_IDS.put(R.id.cb_power_bank, 14);
        VIEW_IDS.put(R.id.layout_reset, 15);
        VIEW_IDS.put(R.id.tv_setting_deviceNo, 16);
        VIEW_IDS.put(R.id.tv_setting_version, 17);
        VIEW_IDS.put(R.id.tv_setting_sn, 18);
        VIEW_IDS.put(R.id.layout_device_edit, 19);
        VIEW_IDS.put(R.id.tv_setting_devices_name, 20);
        VIEW_IDS.put(R.id.layout_device_instructions, 21);
        VIEW_IDS.put(R.id.layout_delete, 22);
    }

    public ReminderSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 23 slots, numbered 0 to 22. This count must grow with any view id added past 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, VIEW_IDS));
    }

    // Views are looked up once and handed to the base binding.
    private ReminderSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: CheckBox slots 10, 8 and 14 first, then layouts, the
        // delete button (slot 22) and three texts. Several mapped slots are not passed on.
        super(bindingComponent, root, (CheckBox) bindings[10], (CheckBox) bindings[8], (CheckBox) bindings[14], (LinearLayout) bindings[1], (QMUIRoundButton) bindings[22], (LinearLayout) bindings[15], (TextView) bindings[2], (TextView) bindings[16], (TextView) bindings[17]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every input, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Shares the lock with hasPendingBindings() and invalidateAll(), because a plain long write is not guaranteed atomic in
        // Java.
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
        // The flag is set under the lock before requestRebind() is called.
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
