/*
 * Binds the views of one layout for data binding, with no variables or observable fields behind
 * them. The static table maps 35 view ids to slots 1 to 35 of the array that mapBindings fills,
 * and the private constructor passes those slots, cast to their view types, to the superclass.
 * With nothing to evaluate, binding is reduced to a dirty-flag cycle: invalidateAll sets
 * mDirtyFlags and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is set. Every access to the flag is synchronized on the instance.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class ActivityHd52SettingBindingImpl extends ActivityHd52SettingBinding  {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each index here is the slot that mapBindings fills and that the constructor later reads,
        // so an entry here and its cast there must change together: R.id.cb_timing goes to 6 and
        // is read back as (CheckBox) bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_update, 1);
        sViewsWithIds.put(R.id.imv_update, 2);
        sViewsWithIds.put(R.id.imv_update_arrow, 3);
        sViewsWithIds.put(R.id.tv_timing_title, 4);
        sViewsWithIds.put(R.id.layout_timing, 5);
        sViewsWithIds.put(R.id.cb_timing, 6);
        sViewsWithIds.put(R.id.layout_timing_content, 7);
        sViewsWithIds.put(R.id.layout_scheduled_time, 8);
        sViewsWithIds.put(R.id.tv_scheduled_time, 9);
        sViewsWithIds.put(R.id.tv_protect, 10);
        sViewsWithIds.put(R.id.layout_protect, 11);
        sViewsWithIds.put(R.id.tv_protect_title, 12);
        sViewsWithIds.put(R.id.tv_protect_tip, 13);
        sViewsWithIds.put(R.id.switch_protect, 14);
        sViewsWithIds.put(R.id.tv_dust_clean_title, 15);
        sViewsWithIds.put(R.id.layout_dust_clean, 16);
        sViewsWithIds.put(R.id.switch_dust_clean, 17);
        sViewsWithIds.put(R.id.layout_dust_clean_time, 18);
        sViewsWithIds.put(R.id.tv_dust_clean_time, 19);
        sViewsWithIds.put(R.id.imv_dust_clean_arrow, 20);
        sViewsWithIds.put(R.id.layout_dust_clean_help, 21);
        sViewsWithIds.put(R.id.tv_nourish_title, 22);
        sViewsWithIds.put(R.id.layout_nourish, 23);
        sViewsWithIds.put(R.id.switch_nourish, 24);
        sViewsWithIds.put(R.id.layout_nourish_time, 25);
        sViewsWithIds.put(R.id.tv_nourish_time, 26);
        sViewsWithIds.put(R.id.imv_nourish_arrow, 27);
        sViewsWithIds.put(R.id.layout_reset, 28);
        sViewsWithIds.put(R.id.tv_setting_deviceNo, 29);
        sViewsWithIds.put(R.id.tv_setting_version, 30);
        sViewsWithIds.put(R.id.layout_device_edit, 31);
        sViewsWithIds.put(R.id.tv_setting_devices_name, 32);
        sViewsWithIds.put(R.id.imv_devices_name_arrow, 33);
        sViewsWithIds.put(R.id.layout_device_instructions, 34);
        sViewsWithIds.put(R.id.layout_delete, 35);
    }
    /**
     * Starts at -1, with every bit set, so a new binding counts as pending even before
     * invalidateAll runs; it is later set to 1 by invalidateAll and to 0 by executeBindings.
     */
    public long mDirtyFlags = -1L;
    public ActivityHd52SettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array size: slot 0 for the root plus the 35 mapped ids; the null argument
        // means the layout has no included layouts to map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }
    private ActivityHd52SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; a view
        // whose real type differs from its cast fails here with ClassCastException.
        super(bindingComponent, root
        , (CheckBox) bindings[6]
        , (View) bindings[2]
        , (ConstraintLayout) bindings[35]
        , (ConstraintLayout) bindings[31]
        , (ConstraintLayout) bindings[34]
        , (ConstraintLayout) bindings[21]
        , (ConstraintLayout) bindings[18]
        , (ConstraintLayout) bindings[28]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (Switch) bindings[17]
        , (Switch) bindings[24]
        , (Switch) bindings[14]
        , (TextView) bindings[19]
        , (TextView) bindings[9]
        , (TextView) bindings[29]
        , (TextView) bindings[32]
        , (TextView) bindings[30]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // The preceding line clears the root's own tag, and this one stores the binding under
        // R.id.dataBinding so the data binding library can find it again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first binding pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so clearing the flag is the whole pass and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Called after the lock is released, so the scheduled pass can take the same lock in
        // executeBindings.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change and never triggers a
        // rebind.
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable id was not handled.
        return false;
    }
}
