/*
 * Keeps three widgets in step with a ControlMmViewModel: cbMainOnOff follows mainPower,
 * cbBackOnOff follows backPower and imvElectric follows deviceElectric. setViewModel,
 * invalidateAll and the observable field callbacks reached through onFieldChange each set bits in
 * mDirtyFlags and cause a rebind. executeBindings later takes and clears those bits. It then
 * re-reads only the fields whose masks are hit, re-registers listeners on them and pushes the
 * values into the views. Flag reads and updates in these methods happen under the instance lock,
 * so a change that arrives during a pass is kept for the next one.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityMmControlBindingImpl extends ActivityMmControlBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each plain view ID to its slot in the bindings array. Slots 0 to 3 are absent because
    // the root and the three views driven by expressions are found by their tags instead, and the
    // constructor clears those tags afterwards.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 4);
    sViewsWithIds.put(R.id.control_content_layout, 5);
    sViewsWithIds.put(R.id.imv_vm_mode, 6);
    sViewsWithIds.put(R.id.tv_vm_mode, 7);
    sViewsWithIds.put(R.id.imv_charging, 8);
    sViewsWithIds.put(R.id.imv_vm, 9);
    sViewsWithIds.put(R.id.card_color_temperature, 10);
    sViewsWithIds.put(R.id.seekbar_color_temperature, 11);
    sViewsWithIds.put(R.id.imv_color_temperature, 12);
    sViewsWithIds.put(R.id.card_luminance, 13);
    sViewsWithIds.put(R.id.seekbar_luminance, 14);
    sViewsWithIds.put(R.id.imv_luminance, 15);
    sViewsWithIds.put(R.id.dslTabLayout, 16);
    sViewsWithIds.put(R.id.imv_vm_front, 17);
    sViewsWithIds.put(R.id.imv_vm_back, 18);
    sViewsWithIds.put(R.id.mask, 19);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMmControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the slot count, one more than the highest index, 19, used for mask.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityMmControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable fields, matching local field ids 0 to 2 in updateRegistration
    // and onFieldChange; slot 2 feeds cbBackOnOff and slot 1 feeds cbMainOnOff.
    super(bindingComponent, root, 3
        , (androidx.cardview.widget.CardView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[13]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.CheckBox) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.angcyo.tablayout.DslTabLayout) bindings[16]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.SeekBar) bindings[11]
        , (android.widget.SeekBar) bindings[14]
        , (com.norvetix.common.view.TitleBar) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    this.cbBackOnOff.setTag(null);
    this.cbMainOnOff.setTag(null);
    this.imvElectric.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first pass, so the views get view model values, or
    // false and 0 with no model, without an explicit call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x10 is part of all three masks (0x19, 0x1a, 0x1c), so the next
        // pass refreshes every bound view; for example 0x10 & 0x19 = 0x10, which is non-zero.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit remains, including the all-ones starting value that exists until the
        // constructor resets it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Lets generic code set the variable by id; any id other than BR.viewModel is ignored and
    // reported with false.
    if (BR.viewModel == variableId) {
      setViewModel((com.norvetix.main.device.mm.controls.viewmodel.ControlMmViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norvetix.main.device.mm.controls.viewmodel.ControlMmViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x8 lies in all three masks, so any new view model, null included, makes the next
        // pass read and re-register all three fields.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateRegistration in executeBindings, which is why each
    // case can cast object to the matching ObservableField type.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDeviceElectric((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelMainPower((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelBackPower((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDeviceElectric(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDeviceElectric, int fieldId) {
    // Only a whole-value change (BR._all) marks bit 0x1. Returning true makes the base class
    // schedule a rebind, while false drops the event.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMainPower(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMainPower, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBackPower(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBackPower, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the snapshot and clears it in one locked step, so a bit set by a callback during this
    // pass is kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelDeviceElectricGet = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelDeviceElectric = null;
    java.lang.Boolean viewModelMainPowerGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelMainPower = null;
    int viewModelDeviceElectricGetUnboxed = 0;
    boolean viewModelMainPowerGetUnboxed = false;
    java.lang.Boolean viewModelBackPowerGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelBackPower = null;
    boolean viewModelBackPowerGetUnboxed = false;
    com.norvetix.main.device.mm.controls.viewmodel.ControlMmViewModel viewModel = mViewModel;

    // 0x1f covers all five bits; when none is set, nothing is read.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
            // read viewModel.deviceElectric
            viewModelDeviceElectric = viewModel.getDeviceElectric();
          }
        // Moves the slot 0 listener to the current field object, or drops it when the view model
        // or its field is null, so a replaced view model stops driving this binding.
        updateRegistration(0, viewModelDeviceElectric);


        if (viewModelDeviceElectric != null) {
          // read viewModel.deviceElectric.get()
          viewModelDeviceElectricGet = viewModelDeviceElectric.get();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceElectric.get())
        viewModelDeviceElectricGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceElectricGet);
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.mainPower
            viewModelMainPower = viewModel.getMainPower();
          }
        updateRegistration(1, viewModelMainPower);


        if (viewModelMainPower != null) {
          // read viewModel.mainPower.get()
          viewModelMainPowerGet = viewModelMainPower.get();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mainPower.get())
        viewModelMainPowerGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMainPowerGet);
      }
      if ((dirtyFlags & 0x1cL) != 0) {

          if (viewModel != null) {
            // read viewModel.backPower
            viewModelBackPower = viewModel.getBackPower();
          }
        updateRegistration(2, viewModelBackPower);


        if (viewModelBackPower != null) {
          // read viewModel.backPower.get()
          viewModelBackPowerGet = viewModelBackPower.get();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.backPower.get())
        viewModelBackPowerGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackPowerGet);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x1cL) != 0) {

      // Views are written only when their mask was hit. For example, a backPower change alone
      // leaves flags 0x4, which hits only 0x1c, so only cbBackOnOff is updated.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbBackOnOff, viewModelBackPowerGetUnboxed);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbMainOnOff, viewModelMainPowerGetUnboxed);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // The unboxed deviceElectric value is handed as an int to ImageViewLoader.setImageSrc for
      // imvElectric.
      com.norvetix.framework.utils.ImageViewLoader.setImageSrc(this.imvElectric, viewModelDeviceElectricGetUnboxed);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.deviceElectric
      flag 1 (0x2L): viewModel.mainPower
      flag 2 (0x4L): viewModel.backPower
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
