package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.base.BaseWebView;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding for the web page with its no-network and loading states. VIEW_IDS fills slots 1
 * to 6; slot 0 is the root.
 */
public class WebStatusBinding extends ShoppingBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.web_view, 1);
        sparseIntArray.put(R.id.layout_no_net, 2);
        sparseIntArray.put(R.id.imv_no_wifi, 3);
        sparseIntArray.put(R.id.tv_reload, 4);
        sparseIntArray.put(R.id.layout_loading, 5);
        sparseIntArray.put(R.id.imv_loading, 6);
    }

    public WebStatusBinding(DataBindingComponent bindingComponent, View view) {
        // 7 covers slots 0 to 6; keep it one past the highest index in VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_IDS));
    }

    // Receives the mapped views and passes the bound ones to the base binding.
    private WebStatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root and goes in as a ConstraintLayout; slot 2 (layout_no_net) is cast to
        // LinearLayout, so the layout must declare those types.
        super(bindingComponent, view, (ImageView) bindings[6], (ConstraintLayout) bindings[5],
                (LinearLayout) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[4],
                (BaseWebView) bindings[1]);
        ImageView imvNoWifi = (ImageView) bindings[3];
        this.dirtyFlags = -1L;
        // layoutRoot comes from the base class, so this line relies on super() having assigned it.
        this.layoutRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    public final void executeBindings() {
        // Same lock as J and L, so a clear cannot interleave with a mark.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is still set.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    // Marks the binding dirty and asks for a rebind.
    @Override
    public final void invalidateAll() {
        // Set to 1 under the lock; requestRebind() below runs after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observed fields, so no change ever marks this binding dirty.
     */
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
