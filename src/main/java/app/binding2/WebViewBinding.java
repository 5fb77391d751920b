/*
 * Builds the web view screen's binding. mapBindings finds nine views by id, and seven views,
 * including the root, are passed to the UserGuideBinding constructor. Nothing is bound from data:
 * each rebind just clears mDirtyFlags, and field changes are ignored.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.base.BaseWebView;
import com.zalberex.norvetix.R;

public class WebViewBinding extends UserGuideBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 has no id entry. It holds the root, which is also passed to the superclass as the
        // fifth argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.layout_no_net, 3);
        sViewsWithIds.put(R.id.imv_back, 4);
        sViewsWithIds.put(R.id.imv_no_wifi, 5);
        sViewsWithIds.put(R.id.tv_no_wifi, 6);
        sViewsWithIds.put(R.id.tv_reload, 7);
        sViewsWithIds.put(R.id.layout_loading, 8);
        sViewsWithIds.put(R.id.imv_loading, 9);
    }

    public long mDirtyFlags = -1L;

    public WebViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover the root at 0 and ids 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent,
                          @NonNull View root,
                          @NonNull Object[] bindings) {
        // The cast order follows the superclass parameters. title_bar, imv_no_wifi and tv_no_wifi,
        // in slots 1, 5 and 6, are found but not passed on.
        super(bindingComponent, root,
                (ImageView) bindings[4],
                (ImageView) bindings[9],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[7],
                (BaseWebView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending pass. hasPendingBindings stays true until executeBindings clears
            // it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
