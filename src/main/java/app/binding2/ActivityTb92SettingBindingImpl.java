/*
 * Data-binding implementation for a settings layout that has no binding expressions. The
 * constructor maps 29 view ids to slots 1 to 29 of a 30-slot array, passes sixteen of those views,
 * typed, to the base binding and tags the root with this binding. Dirty tracking comes down to one
 * bit: invalidateAll sets it and requests a rebind, and executeBindings only clears it, since no
 * view has a value to apply.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class ActivityTb92SettingBindingImpl extends ToothbrushSettingBinding {

    /**
     * Slot numbers used by mapBindings; slot 0, which is not listed, is the root LinearLayout.
     */
    public static final SparseIntArray sSettingViewsWithIds = new SparseIntArray();

    static {
        sSettingViewsWithIds.put(R.id.layout_ble_update, 1);
        sSettingViewsWithIds.put(R.id.tv_ble_update, 2);
        sSettingViewsWithIds.put(R.id.layout_driver_update, 3);
        sSettingViewsWithIds.put(R.id.tv_driver_update, 4);
        sSettingViewsWithIds.put(R.id.layout_tb_calibrate, 5);
        sSettingViewsWithIds.put(R.id.layout_vibration_warning, 6);
        sSettingViewsWithIds.put(R.id.tv_emergency_title, 7);
        sSettingViewsWithIds.put(R.id.cb_vibration_warning, 8);
        sSettingViewsWithIds.put(R.id.layout_stress_reminder, 9);
        sSettingViewsWithIds.put(R.id.tv_stress_reminder_title, 10);
        sSettingViewsWithIds.put(R.id.cb_stress_reminder, 11);
        sSettingViewsWithIds.put(R.id.layout_flight_mode, 12);
        sSettingViewsWithIds.put(R.id.tv_flight_mode_title, 13);
        sSettingViewsWithIds.put(R.id.cb_flight_mode, 14);
        sSettingViewsWithIds.put(R.id.layout_high_freq, 15);
        sSettingViewsWithIds.put(R.id.tv_high_freq_title, 16);
        sSettingViewsWithIds.put(R.id.cb_high_freq, 17);
        sSettingViewsWithIds.put(R.id.layout_knapsack, 18);
        sSettingViewsWithIds.put(R.id.tv_knapsack_title, 19);
        sSettingViewsWithIds.put(R.id.cb_knapsack, 20);
        sSettingViewsWithIds.put(R.id.layout_reset, 21);
        sSettingViewsWithIds.put(R.id.tv_setting_deviceNo, 22);
        sSettingViewsWithIds.put(R.id.tv_setting_version, 23);
        sSettingViewsWithIds.put(R.id.tv_setting_sn, 24);
        sSettingViewsWithIds.put(R.id.layout_device_edit, 25);
        sSettingViewsWithIds.put(R.id.tv_setting_devices_name, 26);
        sSettingViewsWithIds.put(R.id.divider_device_instructions, 27);
        sSettingViewsWithIds.put(R.id.layout_device_instructions, 28);
        sSettingViewsWithIds.put(R.id.layout_delete, 29);
    }

    public ActivityTb92SettingBindingImpl(DataBindingComponent bindingComponent, View
            root) {
        // 30 is one past the highest slot, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sSettingViewsWithIds));
    }
    /**
     * The casts must match the view types in the layout. Slots that are mapped but not passed
     * here, such as 3, 4 and 7, are looked up but not handed to the base binding.
     */
    private ActivityTb92SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[8]
            , (android.view.View) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets the library find it again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so every change notification is ignored and never
        // triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flags without touching any view; after this, hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
