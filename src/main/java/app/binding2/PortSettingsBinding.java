/*
 * Connects the views of a layout with ConstraintLayout sections, two IndicatorSeekBar sliders and
 * several mask views to a Pb51TypeCBinding, with no bound expressions. The public constructor has
 * ViewDataBinding.mapBindings collect views into an array by the slots in VIEW_IDS, and the
 * private one passes selected slots to the base class, tags the root and calls invalidateAll.
 * dirtyFlags is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, all under the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

public class PortSettingsBinding extends Pb51TypeCBinding {

    /**
     * Static lookup from view id to slot, shared by all instances; slots 1 to 35 are assigned in
     * the block below, leaving slot 0 for the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Every bit starts set, and the constructor's invalidateAll() replaces this with 1. hasPendingBindings() treats any nonzero
     * value as dirty.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.imv_pb_51, 2);
        VIEW_IDS.put(R.id.layout_control, 3);
        VIEW_IDS.put(R.id.layout_port, 4);
        VIEW_IDS.put(R.id.tv_port_mode, 5);
        VIEW_IDS.put(R.id.tv_port_mode_desc, 6);
        VIEW_IDS.put(R.id.tv_port_mode_state, 7);
        VIEW_IDS.put(R.id.imv_port_mode_arrow, 8);
        VIEW_IDS.put(R.id.tv_output_title, 9);
        VIEW_IDS.put(R.id.layout_max_output, 10);
        VIEW_IDS.put(R.id.tv_max_output, 11);
        VIEW_IDS.put(R.id.tv_max_output_state, 12);
        VIEW_IDS.put(R.id.tv_output_min_value, 13);
        VIEW_IDS.put(R.id.seek_output, 14);
        VIEW_IDS.put(R.id.tv_output_max_value, 15);
        VIEW_IDS.put(R.id.layout_output_protocol, 16);
        VIEW_IDS.put(R.id.tv_output_protocol, 17);
        VIEW_IDS.put(R.id.tv_output_protocol_desc, 18);
        VIEW_IDS.put(R.id.tv_output_protocol_state, 19);
        VIEW_IDS.put(R.id.imv_output_protocol_arrow, 20);
        VIEW_IDS.put(R.id.mask_output, 21);
        VIEW_IDS.put(R.id.tv_input_title, 22);
        VIEW_IDS.put(R.id.layout_max_input, 23);
        VIEW_IDS.put(R.id.tv_max_input, 24);
        VIEW_IDS.put(R.id.tv_max_input_state, 25);
        VIEW_IDS.put(R.id.tv_input_min_value, 26);
        VIEW_IDS.put(R.id.seek_input, 27);
        VIEW_IDS.put(R.id.tv_input_max_value, 28);
        VIEW_IDS.put(R.id.layout_input_protocol, 29);
        VIEW_IDS.put(R.id.tv_input_protocol, 30);
        VIEW_IDS.put(R.id.tv_input_protocol_desc, 31);
        VIEW_IDS.put(R.id.tv_input_protocol_state, 32);
        VIEW_IDS.put(R.id.imv_input_protocol_arrow, 33);
        VIEW_IDS.put(R.id.mask_input, 34);
        VIEW_IDS.put(R.id.mask, 35);
    }

    public PortSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 36 is the highest slot, 35, plus one, so mask at slot 35 still has a place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, VIEW_IDS));
    }

    // Views are looked up once and handed to the base binding.
    private PortSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the Pb51TypeCBinding constructor's parameter order, not slot order,
        // e.g. bindings[27] (seek_input) comes before bindings[14] (seek_output); a cast that does
        // not match the layout's view type throws ClassCastException here.
        super(bindingComponent, root, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[4], (View) bindings[35], (View) bindings[34], (View) bindings[21], (IndicatorSeekBar) bindings[27], (IndicatorSeekBar) bindings[14], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[25], (TextView) bindings[12], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[6], (TextView) bindings[7]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views are bound to expressions, so clearing the flag is all a rebind does here.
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
        // The flag is set under the lock, and requestRebind() then runs outside it.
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
