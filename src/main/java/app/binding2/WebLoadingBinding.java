package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.base.BaseWebView;
import com.zalberex.norvetix.R;

public class WebLoadingBinding extends ShoppingBagBinding {

    /**
     * Maps each layout view id to its array slot. Slot 0 is the root ConstraintLayout, and slots
     * run from 0 to 6.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Every bit starts set, and the constructor's invalidateAll() then stores 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.web_view, 1);
        VIEW_IDS.put(R.id.layout_no_net, 2);
        VIEW_IDS.put(R.id.imv_no_wifi, 3);
        VIEW_IDS.put(R.id.tv_reload, 4);
        VIEW_IDS.put(R.id.layout_loading, 5);
        VIEW_IDS.put(R.id.imv_loading, 6);
    }

    public WebLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots, numbered 0 to 6, one for each entry above plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    // Views are looked up once and handed to the base binding.
    private WebLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed on as a ConstraintLayout view as well as being the outer view. Order
        // follows the base constructor's parameters, not slot order.
        super(bindingComponent, root, (ImageView) bindings[6], (ConstraintLayout) bindings[5], (LinearLayout) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[4], (BaseWebView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flags under the lock that hasPendingBindings() also reads with.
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
        // The flag is set before requestRebind() runs, outside the lock.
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
