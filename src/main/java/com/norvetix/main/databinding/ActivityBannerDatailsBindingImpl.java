/*
 * Concrete binding for the banner details layout: the constructor collects the views by position,
 * and the dirty-flag methods drive the base class's rebind cycle. mapBindings walks the inflated
 * tree once and puts each view whose id is listed in sViewsWithIds into its mapped slot, with the
 * root at slot 0. The private constructor then casts each slot to its field type. With no
 * variables and no observed fields, a rebind only clears mDirtyFlags.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;

public class ActivityBannerDatailsBindingImpl extends ActivityBannerDatailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array filled by mapBindings; for example, imv_back maps to 4 and
        // is read back as bindings[4] for imvBack.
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

    public ActivityBannerDatailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the slot count: the root at 0 plus the nine ids above at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBannerDatailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.norvetix.framework.base.BaseWebView) bindings[2]
            );
        // Clears the root's layout tag once mapping is done. setRootTag then records this binding
        // on root so that later lookups for that view can find it.
        this.layoutWeb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it makes hasPendingBindings return true until
                // executeBindings clears it, and requestRebind schedules that run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
