/*
 * Wraps the device-settings layout in a data binding that only holds view references and drives no
 * expressions. The static table gives each view id a slot number, mapBindings fills an 18-slot
 * array from the view tree, and the private constructor hands chosen slots to the base class. The
 * dirty flag only records that a rebind was asked for; executeBindings clears it without touching
 * any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;

public class DeviceSettingBinding extends AbstractDeviceSettingBinding {

    /**
     * Slots run from 1 to 17. Slot 0 has no entry in the table, and the private constructor reads
     * it as a LinearLayout.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_update, 1);
        viewIdMap.put(R.id.imv_update, 2);
        viewIdMap.put(R.id.imv_update_arrow, 3);
        viewIdMap.put(R.id.tv_timing_title, 4);
        viewIdMap.put(R.id.layout_timing, 5);
        viewIdMap.put(R.id.cb_timing, 6);
        viewIdMap.put(R.id.layout_timing_content, 7);
        viewIdMap.put(R.id.layout_scheduled_time, 8);
        viewIdMap.put(R.id.tv_scheduled_time, 9);
        viewIdMap.put(R.id.layout_reset, 10);
        viewIdMap.put(R.id.tv_setting_deviceNo, 11);
        viewIdMap.put(R.id.tv_setting_version, 12);
        viewIdMap.put(R.id.layout_device_edit, 13);
        viewIdMap.put(R.id.tv_setting_devices_name, 14);
        viewIdMap.put(R.id.imv_devices_name_arrow, 15);
        viewIdMap.put(R.id.layout_device_instructions, 16);
        viewIdMap.put(R.id.layout_delete, 17);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1;

    public DeviceSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the array size: the highest slot, 17, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18,
                null, viewIdMap));
    }

    // Receives the views found for the ids in viewIdMap, indexed by their mapped number
    private DeviceSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, (View) bindings[2], (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[16],
                (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[1],
                (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[12]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets it be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
