/*
 * Binds the control screen, whose inner constraint layout hosts two included layouts, a toothbrush
 * section and a base section, and passes one view model to both. setViewModel and invalidateAll
 * raise bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits
 * under the lock, pushes the model into both includes when needed, and runs their pending
 * bindings. An include that reports a whole-object change only marks its own bit.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityTc51ControlBindingImpl extends ActivityTc51ControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 matches the slot count given to mapBindings; the includes sit under the view in slot 1
        // and are stored in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_tc_51_toothbrush", "layout_tc_51_base"},
            new int[] {2, 3},
            new int[] {R.layout.layout_tc_51_toothbrush,
                R.layout.layout_tc_51_base});
        // Ids mapped to slots: the title bar goes to slot 4, the bottom tab container to 5 and the
        // tab layout to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.layout_bottom_tab, 5);
        sViewsWithIds.put(R.id.tab_device, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityTc51ControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTc51ControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are watched: the toothbrush and base includes, which reach onFieldChange
        // as ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.norvetix.main.databinding.LayoutTc51BaseBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.angcyo.tablayout.DslTabLayout) bindings[6]
            , (com.norvetix.common.view.TitleBar) bindings[4]
            , (com.norvetix.main.databinding.LayoutTc51ToothbrushBinding) bindings[2]
            );
        setContainedBinding(this.base);
        this.layoutControl.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toothbrush);
        setRootTag(root);
        // Ends construction with a full invalidation, so the first bind pass runs even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; the 0x8 bit left here lies inside the 0xc mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        toothbrush.invalidateAll();
        base.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here too.
        if (toothbrush.hasPendingBindings()) {
            return true;
        }
        if (base.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.tb.tc51.viewmodel.Tc51ControlViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvetix.main.device.tb.tc51.viewmodel.Tc51ControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Pass the owner on to the included layouts
        this.toothbrush.setLifecycleOwner(lifecycleOwner);
        this.base.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToothbrush((com.norvetix.main.databinding.LayoutTc51ToothbrushBinding) object, fieldId);
            case 1 :
                return onChangeBase((com.norvetix.main.databinding.LayoutTc51BaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToothbrush(com.norvetix.main.databinding.LayoutTc51ToothbrushBinding Toothbrush, int fieldId) {
        // Only BR._all marks the toothbrush bit; other field ids are ignored and reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBase(com.norvetix.main.databinding.LayoutTc51BaseBinding Base, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits raised while binding runs stay set for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvetix.main.device.tb.tc51.viewmodel.Tc51ControlViewModel viewModel = mViewModel;
        // 0xc is the view model bit 0x4 plus the invalidate bit 0x8. Example: after setViewModel
        // the flags are 0x4, 0x4 & 0xc is nonzero and both includes get the model; after only
        // onChangeBase they are 0x2, the test fails and the model is not sent again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.base.setViewModel(viewModel);
            this.toothbrush.setViewModel(viewModel);
        }
        // Runs on every pass regardless of flags, so changes inside either include are still
        // applied.
        executeBindingsOn(toothbrush);
        executeBindingsOn(base);
    }
    /* flag mapping
        flag 0 (0x1L): toothbrush
        flag 1 (0x2L): base
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
