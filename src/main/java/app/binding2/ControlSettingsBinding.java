/*
 * Concrete data binding for a settings screen. The public constructor has mapBindings collect the
 * root and the nineteen ids in viewIdIndex into a 20-slot array, and the private one casts chosen
 * slots to the types PbScreenSettingBinding expects. invalidateAll(), executeBindings() and
 * hasPendingBindings() share dirtyFlags under the instance lock. invalidateAll() marks work and
 * schedules a rebind, and executeBindings() then clears it without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding with no observable variables: onFieldChange() ignores every change and dirtyFlags only moves between
 * 1 and 0 after construction.
 */
public class ControlSettingsBinding extends PbScreenSettingBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Non-zero means a rebind is pending; every read and write in this class happens inside
     * synchronized (this).
     */
    public long dirtyFlags;

    static {
        // Each index must be unique and in 1..19, below the array size 20 passed to mapBindings;
        // slot 0 is kept for the root view, which has no entry here.
        viewIdIndex.put(R.id.title_bar, 1);
        viewIdIndex.put(R.id.layout_content, 2);
        viewIdIndex.put(R.id.layout_control, 3);
        viewIdIndex.put(R.id.layout_font_style, 4);
        viewIdIndex.put(R.id.tv_font_style_state, 5);
        viewIdIndex.put(R.id.imv_font_style_arrow, 6);
        viewIdIndex.put(R.id.layout_orientation_auto, 7);
        viewIdIndex.put(R.id.tv_orientation_auto, 8);
        viewIdIndex.put(R.id.switch_orientation_auto, 9);
        viewIdIndex.put(R.id.layout_double_tap_display, 10);
        viewIdIndex.put(R.id.tv_double_tap_display_state, 11);
        viewIdIndex.put(R.id.imv_double_tap_display_arrow, 12);
        viewIdIndex.put(R.id.layout_battery_display, 13);
        viewIdIndex.put(R.id.tv_battery_display_state, 14);
        viewIdIndex.put(R.id.imv_battery_display_arrow, 15);
        viewIdIndex.put(R.id.layout_standby_style, 16);
        viewIdIndex.put(R.id.tv_standby_style_state, 17);
        viewIdIndex.put(R.id.imv_standby_style_arrow, 18);
        viewIdIndex.put(R.id.mask, 19);
    }

    public ControlSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdIndex));
    }

    private ControlSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by the index table, not in order. For example, switch_orientation_auto
        // sits at 9 and is cast to Switch, so changing an index or that view's type in the layout
        // gives the wrong view or a ClassCastException.
        super(bindingComponent, root, (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[16], (View) bindings[19], (Switch) bindings[9], (TitleBar) bindings[1], (TextView) bindings[14], (TextView) bindings[11], (TextView) bindings[5]);
        // -1 sets every bit. invalidateAll() then sets it to 1, so hasPendingBindings() reports pending work straight after
        // construction.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it
        // later.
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
        // Scheduling happens after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        // Returning false tells the base class that no observed change needs a rebind.
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
