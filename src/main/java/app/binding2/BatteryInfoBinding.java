/*
 * Concrete data binding for the battery design layout with no binding expressions. The constructor
 * maps the tree into a nine-slot array, passes the title bar and two value text views to the
 * parent class, tags the root with this binding and invalidates it. executeBindings then only
 * clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public class BatteryInfoBinding extends BatteryDesignBinding {
    /**
     * Ids map to slots 1 to 8 and slot 0 is the root; the constructor reads slots 1, 4 and 8 for
     * the parent class.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_control, 2);
        sViewsWithIds.put(R.id.layout_battery_design_details, 3);
        sViewsWithIds.put(R.id.tv_battery_model_version_value, 4);
        sViewsWithIds.put(R.id.tv_battery_cell_design_value, 5);
        sViewsWithIds.put(R.id.tv_battery_pack_design_value, 6);
        sViewsWithIds.put(R.id.tv_battery_equivalent_capacity_value, 7);
        sViewsWithIds.put(R.id.tv_battery_unique_code_value, 8);
    }

    public BatteryInfoBinding(DataBindingComponent bindingComponent, View view) {
        // Nine is the slot count: one root plus the eight ids in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private BatteryInfoBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (TitleBar)views[1], (TextView)views[4], (TextView)views[8]);
        LinearLayout linearLayout1 = (LinearLayout)views[3];
        LinearLayout linearLayout2 = (LinearLayout)views[2];
        TextView textView2 = (TextView)views[5];
        TextView textView1 = (TextView)views[7];
        TextView textView3 = (TextView)views[6];
        LinearLayout linearLayout3 = (LinearLayout)views[0];
        linearLayout3.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With nothing to compute, a pass just resets the flags, so hasPendingBindings stays false
        // until the next invalidateAll sets bit 1 again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined.
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
