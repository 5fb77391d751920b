/*
 * Binds the about/version screen's layout. The constructor maps the inflated hierarchy into an
 * array of views by resource id, hands eleven of them to the superclass constructor and registers
 * itself on the root view. The layout has no variables and no observed fields, so the dirty-flag
 * methods only track whether the first pass is still pending, and executeBindings clears that flag
 * without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.zalberex.norvetix.R;

public class AboutVersionBinding extends UpdateActivityBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids take
     * slots 1 to 11 and the array built by mapBindings needs 12 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_build_version, 2);
        sViewsWithIds.put(R.id.layout_version_content, 3);
        sViewsWithIds.put(R.id.tv_version, 4);
        sViewsWithIds.put(R.id.tv_new_version, 5);
        sViewsWithIds.put(R.id.tv_version_content, 6);
        sViewsWithIds.put(R.id.layout_click_update, 7);
        sViewsWithIds.put(R.id.tv_update, 8);
        sViewsWithIds.put(R.id.update_progressBar, 9);
        sViewsWithIds.put(R.id.tv_percent, 10);
        sViewsWithIds.put(R.id.tv_latest_version, 11);
    }

    public AboutVersionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private AboutVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow sViewsWithIds: bindings[7] is the layout_click_update view and
        // bindings[9] the progress bar. Moving an id to another slot there means changing the
        // matching cast here too.
        super(bindingComponent, root, (QMUIRoundLinearLayout) bindings[7], (QMUIRoundRelativeLayout) bindings[3], (TitleBar) bindings[1], (TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[6], (ProgressBar) bindings[9]);
        // invalidateAll below overwrites this, leaving the single flag 1.
        mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the pending flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int switchFieldId) {
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
