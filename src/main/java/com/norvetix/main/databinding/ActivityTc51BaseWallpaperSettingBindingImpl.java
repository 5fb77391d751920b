/*
 * Concrete binding for the wallpaper setting layout. The public constructor runs mapBindings over
 * the inflated tree, feeds the resulting views to the parent in its parameter order, tags the root
 * with this binding and schedules a first rebind. A dirty flag, read and written under the
 * instance lock, tracks whether a rebind is pending. executeBindings only clears it, and
 * setViewModel only stores the model.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.BR;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tc51.viewmodel.Tc51ModeModel;

public class ActivityTc51BaseWallpaperSettingBindingImpl extends ActivityTc51BaseWallpaperSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs a view id with its array slot. Here cb_auto_wallpaper takes slot 4, which
     * the private constructor passes first to the parent as the CheckBox.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_auto_wallpaper, 2);
        sViewsWithIds.put(R.id.tv_auto_wallpaper, 3);
        sViewsWithIds.put(R.id.cb_auto_wallpaper, 4);
        sViewsWithIds.put(R.id.tv_auto_wallpaper_des, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityTc51BaseWallpaperSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slot 0 for the root and slots 1 to 5 for the ids above. sIncludes is null
        // because the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTc51BaseWallpaperSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag the layout placed on the root, then setRootTag ties this binding to root
        // so later lookups from the view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because field initializers run before this body, the all-ones start value is
                // replaced here, leaving 0x2 pending until executeBindings sets it to 0.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.viewModel. For any other id nothing is stored and false is
        // returned.
        if (BR.viewModel == variableId) {
            setViewModel((Tc51ModeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable Tc51ModeModel ViewModel) {
        this.mViewModel = ViewModel;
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
