/*
 * Fills the view fields of ActivityPb51WirelessBinding from a nine-entry slot array. The static
 * table places eight view ids in slots 1 to 8, and slot 0 holds the root LinearLayout. Rebind
 * state is one dirty-flag long, read and written under this object's lock, and executeBindings
 * only clears it because nothing here is bound to data.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvetix.main.R;

public class ActivityPb51WirelessBindingImpl extends ActivityPb51WirelessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, switch_wireless goes to slot 5 and is cast to Switch below. A new view
        // needs an unused slot and a matching increase of the 9 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.imv_pb_51, 2);
        sViewsWithIds.put(R.id.layout_control, 3);
        sViewsWithIds.put(R.id.tv_wireless, 4);
        sViewsWithIds.put(R.id.switch_wireless, 5);
        sViewsWithIds.put(R.id.tv_work_together, 6);
        sViewsWithIds.put(R.id.switch_work_together, 7);
        sViewsWithIds.put(R.id.mask1, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPb51WirelessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPb51WirelessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows ActivityPb51WirelessBinding's constructor, not slot order:
        // imvPb51 comes first and takes slot 2, while titleBar is sixth and takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[7]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the flag nonzero and requests a rebind, so a new binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial all-ones value, means a rebind has not yet
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
