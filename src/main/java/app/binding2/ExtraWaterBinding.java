/*
 * Binds a layout holding a title bar and a recycler view to ExtraWaterListBinding, with no data
 * variables. Its rebind cycle therefore only moves the dirty flag between set and cleared. The
 * public constructor maps the view tree into a three-slot array. The private constructor then
 * checks the view types, clears the tag on slot 0 and registers this binding on the root.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public class ExtraWaterBinding extends ExtraWaterListBinding {

    /**
     * Maps view ids to slots of the bindings array: title_bar to 1 and rv_extra_water_intake to 2.
     * Slot 0 is not listed here.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 1);
        sparseIntArray.put(R.id.rv_extra_water_intake, 2);
    }

    public ExtraWaterBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, VIEW_IDS));
    }

    private ExtraWaterBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        // Type checks of the views that this binding keeps no field for
        RecyclerView extraWaterList = (RecyclerView) bindings[2];
        TitleBar titleBar = (TitleBar) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this object under R.id.dataBinding lets DataBindingUtil.getBinding(view) return
        // it later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // After construction the flag is 1, so hasPendingBindings stays true until the
            // scheduled executeBindings sets it back to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int index) {
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
