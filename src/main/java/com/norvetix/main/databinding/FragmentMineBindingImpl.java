/*
 * Builds the fragment_mine binding by mapping each known view id to a fixed slot in an array and
 * handing those slots to the parent constructor. The static id table is filled once per class load
 * and reused for every instance. After that the class only tracks a dirty flag: the constructor
 * marks the binding dirty and requests a rebind, executeBindings clears the flag, and
 * hasPendingBindings reports whether that has happened. No variables or observed fields exist, so
 * only an explicit invalidateAll sets the flag again.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.weights.ReboundScrollView;
import com.norvetix.main.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids take slots 1 through 20. For example, R.id.interests_list maps to 8, and
        // bindings[8] becomes the interestsList argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_mine_top, 1);
        sViewsWithIds.put(R.id.test, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_user_type, 5);
        sViewsWithIds.put(R.id.layout_interests, 6);
        sViewsWithIds.put(R.id.tv_interests_title, 7);
        sViewsWithIds.put(R.id.interests_list, 8);
        sViewsWithIds.put(R.id.layout_order, 9);
        sViewsWithIds.put(R.id.tv_order_title, 10);
        sViewsWithIds.put(R.id.tv_all_order, 11);
        sViewsWithIds.put(R.id.order_list, 12);
        sViewsWithIds.put(R.id.layout_mall_detail, 13);
        sViewsWithIds.put(R.id.shop_detail_list, 14);
        sViewsWithIds.put(R.id.layout_mine_help, 15);
        sViewsWithIds.put(R.id.layout_updata, 16);
        sViewsWithIds.put(R.id.tv_point, 17);
        sViewsWithIds.put(R.id.layout_privacy, 18);
        sViewsWithIds.put(R.id.layout_user, 19);
        sViewsWithIds.put(R.id.layout_setting, 20);
    }
    // views
    @NonNull
    private final ReboundScrollView rootScrollView;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Java requires the super call to come first, so the views are resolved here as an
        // argument and then forwarded. The array size of 21 is one root slot plus the 20 mapped
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 holds the root view, kept here as a ReboundScrollView; the cast fails if the
        // layout root is some other type.
        this.rootScrollView = (com.norvetix.framework.weights.ReboundScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 0x1 is the only bit this class sets.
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
            // Returns true for every id and keeps no reference to the value; the class has no
            // variable fields to assign.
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
