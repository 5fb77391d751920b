/*
 * Binds a settings layout whose root is a LinearLayout. A static table gives each view with an id
 * a slot from 1 to 14. The constructors gather the views into a 15-slot array and pass them to the
 * superclass. The dirty-flag methods track a single bit, and because no view is written during
 * binding, executeBindings only clears the bit that invalidateAll sets.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zalberex.norvetix.R;

public class ActivityMm61SettingBindingImpl extends SettingBinding {
    /**
     * Maps layout view ids to their slot in the array mapBindings returns; slot 0 is the root, so
     * these numbers start at 1 and each must stay below the 15 passed to mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Non-zero means a rebind is pending; the invalidateAll call in the constructor replaces the
     * starting -1 with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.layout_update, 1);
        viewIdMap.put(R.id.imv_update, 2);
        viewIdMap.put(R.id.layout_sound, 3);
        viewIdMap.put(R.id.tv_sound_titile, 4);
        viewIdMap.put(R.id.cbOnOffSound, 5);
        viewIdMap.put(R.id.layout_reset, 6);
        viewIdMap.put(R.id.tv_setting_deviceNo, 7);
        viewIdMap.put(R.id.tv_setting_version, 8);
        viewIdMap.put(R.id.tv_setting_sn, 9);
        viewIdMap.put(R.id.layout_device_edit, 10);
        viewIdMap.put(R.id.tv_setting_devices_name, 11);
        viewIdMap.put(R.id.divider_device_instructions, 12);
        viewIdMap.put(R.id.layout_device_instructions, 13);
        viewIdMap.put(R.id.layout_delete, 14);
    }

    public ActivityMm61SettingBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, viewIdMap));
    }

    private ActivityMm61SettingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Arguments reach the superclass by position, so each slot index and cast must match the
        // superclass parameter at that place; a view of another type fails here with a
        // ClassCastException.
        super(bindingComponent, view, (CheckBox) mapBindings[5], (View) mapBindings[12],
                (TextView) mapBindings[2], (TextView) mapBindings[14], (LinearLayout) mapBindings[10],
                (LinearLayout) mapBindings[13], (LinearLayout) mapBindings[6],
                (LinearLayout) mapBindings[1], (TextView) mapBindings[7], (TextView) mapBindings[11],
                (TextView) mapBindings[8]);
        // Views the superclass does not keep are still checked for their types.
        RelativeLayout layoutSound = (RelativeLayout) mapBindings[3];
        TextView tvSettingSn = (TextView) mapBindings[9];
        TextView tvSoundTitile = (TextView) mapBindings[4];
        ((LinearLayout) mapBindings[0]).setTag(null);
        // Tagging the root with this binding lets the data binding library find this binding for
        // the view later instead of building another.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset: this layout pushes no values into views, so a pending rebind
            // just empties it.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            if (this.dirtyFlags == 0L) {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable is registered with this binding, so no field change can mark it dirty.
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
