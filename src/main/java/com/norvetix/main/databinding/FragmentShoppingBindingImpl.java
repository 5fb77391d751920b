/*
 * Creates the fragment_shopping binding. mapBindings fills a seven-slot array from the view tree
 * using the id table, and the private constructor passes each slot to the parent in field order.
 * The remaining methods only manage a dirty flag: it is set on construction and by invalidateAll,
 * and cleared by executeBindings, because no variables or observed fields exist.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;

public class FragmentShoppingBindingImpl extends FragmentShoppingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.layout_no_net, 2);
        sViewsWithIds.put(R.id.imv_no_wifi, 3);
        sViewsWithIds.put(R.id.tv_reload, 4);
        sViewsWithIds.put(R.id.layout_loading, 5);
        sViewsWithIds.put(R.id.imv_loading, 6);
    }

    public FragmentShoppingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Computing the array in this delegating call lets it exist before super runs. Its size of
        // 7 is one root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.norvetix.framework.base.BaseWebView) bindings[1]
            );
        this.layoutWeb.setTag(null);
        setRootTag(root);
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
            // For example, right after construction the flag is 0x1, so this returns true until
            // executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps no reference to the value.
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
            // There is nothing to apply, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
