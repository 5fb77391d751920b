package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;

public class TimeRangeBinding extends NightLightBinding {

    /**
     * Maps each layout view id to its array slot. Slot 0 is the outer LinearLayout, and the
     * highest slot is 7.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Every bit starts set, and the constructor's invalidateAll() then stores 2.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.layout_time, 2);
        VIEW_IDS.put(R.id.tv_start_time_title, 3);
        VIEW_IDS.put(R.id.tv_start_time, 4);
        VIEW_IDS.put(R.id.divider, 5);
        VIEW_IDS.put(R.id.tv_end_time_title, 6);
        VIEW_IDS.put(R.id.tv_end_time, 7);
    }

    public TimeRangeBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots, numbered 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    // Views are looked up once and handed to the base binding.
    private TimeRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the end time (slot 7) and start time (slot 4) texts reach the base binding, in that
        // order.
        super(bindingComponent, root, (TextView) bindings[7], (TextView) bindings[4]);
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
        synchronized (this) {
            // This binding stores 2 where the sibling bindings store 1. hasPendingBindings() only tests for
            // nonzero.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
