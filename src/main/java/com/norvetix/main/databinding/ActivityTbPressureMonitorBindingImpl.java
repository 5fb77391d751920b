/*
 * Binds the pressure-monitor screen's views and keeps one image, ivElectric, in step with the view
 * model's deviceElectric observable. setViewModel, or a change in that observable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears the bits under the
 * lock, reads the current value and passes it to ImageViewLoader.setImageSrc. The constructor maps
 * the 15 views first, then calls invalidateAll so the first pass always runs. The other views are
 * only located and handed to the superclass, with no expression attached.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.utils.ImageViewLoader;
import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityTbPressureMonitorBindingImpl extends ActivityTbPressureMonitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root and index 1 is ivElectric, which has no entry here; indices 2 to 14
        // are filled by looking up each id in the inflated tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.imv_tb_gear, 3);
        sViewsWithIds.put(R.id.tv_tb_gear, 4);
        sViewsWithIds.put(R.id.iv_ble, 5);
        sViewsWithIds.put(R.id.imv_charging, 6);
        sViewsWithIds.put(R.id.view_color, 7);
        sViewsWithIds.put(R.id.heart_rate_view, 8);
        sViewsWithIds.put(R.id.tv_pressure_value, 9);
        sViewsWithIds.put(R.id.speed_view, 10);
        sViewsWithIds.put(R.id.tv_pressure_state, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.tv_minute, 13);
        sViewsWithIds.put(R.id.btn_down, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTbPressureMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array: the root at index 0 plus indices 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTbPressureMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observable registered as field 0 in
        // executeBindings; each bindings index must line up with the superclass parameter in the
        // same position, so the indices are not in ascending order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (com.norvetix.framework.weights.HeartRateView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.norvetix.framework.weights.speedview.PointerSpeedometer) bindings[10]
            , (com.norvetix.common.view.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[7]
            );
        // ivElectric is not found by id, so its tag is reset to null once it has been mapped.
        this.ivElectric.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; it replaces the all-ones initial value, and
                // executeBindings treats it like any other change under mask 0x7.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel variable is known; any other id leaves state untouched and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.tb.tb92.viewmodel.TbPressureMonitorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvetix.main.device.tb.tb92.viewmodel.TbPressureMonitorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as replaced, which forces deviceElectric to be read
            // and registered again on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the deviceElectric observable registered in executeBindings; no
                // other field is registered, so other ids fall through to false.
                return onChangeViewModelDeviceElectric((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceElectric(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDeviceElectric, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1; returning true tells the base
        // class that this change needs a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a change arriving during this pass sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or its observable is null: the image gets 0 and field 0 is
        // registered with null.
        int viewModelDeviceElectricGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDeviceElectric = null;
        com.norvetix.main.device.tb.tb92.viewmodel.TbPressureMonitorViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deviceElectric
                    viewModelDeviceElectric = viewModel.getDeviceElectric();
                }
                // Called even with null, so that an observable from a previous model stops being
                // listened to once the model changes or goes away.
                updateRegistration(0, viewModelDeviceElectric);


                if (viewModelDeviceElectric != null) {
                    // read viewModel.deviceElectric.get()
                    viewModelDeviceElectricGet = ViewDataBinding.safeUnbox(viewModelDeviceElectric.get());
                }
        }
        // Same mask as above: after setViewModel, dirtyFlags is 0x2, and 0x2 & 0x7 = 2, which is
        // non-zero, so the image is set.
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewLoader.setImageSrc(this.ivElectric, viewModelDeviceElectricGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceElectric
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
