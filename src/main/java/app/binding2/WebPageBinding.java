/*
 * Data binding for a web page that uses the same nine child ids the agreement binding checks. The
 * ids map to slots 1 to 9, mapBindings fills a 10-slot array with the root at slot 0, and the
 * constructor hands the typed views to the superclass. The layout has no binding expressions, so
 * the remaining methods only keep a pending-rebind flag under a lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.base.BaseWebView;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class WebPageBinding extends WebActivityBinding {
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray VIEW_INDICES;
    /**
     * -1 has every bit set, so a fresh instance reports pending bindings. invalidateAll then sets
     * the flag to 1, and executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray indices = new SparseIntArray();
        VIEW_INDICES = indices;
        indices.put(R.id.title_bar, 1);
        indices.put(R.id.web_view, 2);
        indices.put(R.id.layout_no_net, 3);
        indices.put(R.id.imv_back, 4);
        indices.put(R.id.imv_no_wifi, 5);
        indices.put(R.id.tv_no_wifi, 6);
        indices.put(R.id.tv_reload, 7);
        indices.put(R.id.layout_loading, 8);
        indices.put(R.id.imv_loading, 9);
    }

    public WebPageBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, VIEW_INDICES));
    }

    private WebPageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // bindings[0], the root, is passed as a ConstraintLayout. The other casts must match each
        // id's view type, or construction throws ClassCastException.
        super(dataBindingComponent, view, (ImageView) bindings[4], (ImageView) bindings[9],
                (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[0],
                (TitleBar) bindings[1], (TextView) bindings[7], (BaseWebView) bindings[2]);
        // layoutRoot is a superclass field; its tag is cleared after mapBindings has already read
        // the tags.
        this.layoutRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable field is tracked, so change callbacks never request a rebind.
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
