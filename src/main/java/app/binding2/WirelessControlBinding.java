package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Binding with no bound expressions. onFieldChange() never marks anything dirty, and executeBindings() only clears the flags
 * without touching a view.
 */
public class WirelessControlBinding extends WirelessBinding {
    // maps the view ids of the layout to their slots in the bindings array
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.zalberex.norvetix.R.id.title_bar, 1);
        sViewIds.put(com.zalberex.norvetix.R.id.imv_pb_51, 2);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_control, 3);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_wireless, 4);
        sViewIds.put(com.zalberex.norvetix.R.id.switch_wireless, 5);
        sViewIds.put(com.zalberex.norvetix.R.id.layout_work_together, 6);
        sViewIds.put(com.zalberex.norvetix.R.id.tv_work_together, 7);
        sViewIds.put(com.zalberex.norvetix.R.id.switch_work_together, 8);
        sViewIds.put(com.zalberex.norvetix.R.id.mask, 9);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    public WirelessControlBinding(DataBindingComponent bindingComponent, View root) {
        // Length 10 is the highest slot in sViewIds, 9, plus one. Adding a view at slot 10 needs
        // the length raised to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    private WirelessControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[3])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[6])
            , ((android.view.View) bindings[9])
            , ((android.widget.Switch) bindings[5])
            , ((android.widget.Switch) bindings[8])
            );
        android.widget.ImageView mboundView1 = (android.widget.ImageView) bindings[2];
        com.norvetix.common.view.TitleBar mboundView10 = (com.norvetix.common.view.TitleBar) bindings[1];
        android.widget.TextView mboundView2 = (android.widget.TextView) bindings[4];
        android.widget.TextView mboundView3 = (android.widget.TextView) bindings[7];
        // Slot 0 is the root LinearLayout and is kept out of sViewIds.
        android.widget.LinearLayout mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Stores this binding on the root under the dataBinding tag key.
        root.setTag(com.zalberex.norvetix.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced by the single
                // 0x1 bit.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
