/*
 * Concrete binding for the festival layout. mapBindings fills a three-slot array from the root
 * using the id table, slots 1 and 2 go to the base class, and slot 0 is kept as the root
 * LinearLayout. A dirty-flag long, read and written under synchronized(this), is set by
 * invalidateAll and cleared by executeBindings, which touches no view. setVariable and
 * setViewModel only store the model reference.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityTc51BaseFestivalBindingImpl extends ActivityTc51BaseFestivalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so these two ids take slots 1 and 2, matching the casts below and the
    // count 3 given to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.rv_base_festival, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTc51BaseFestivalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityTc51BaseFestivalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.norvetix.common.view.TitleBar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after all fields are assigned, so the rebind it requests sees a complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value counts as pending, and this replaces the all-ones starting value.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings has reset the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is handled, and other ids return false. A value of another type throws
    // ClassCastException at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.norvetix.main.device.tb.tc51.viewmodel.Tc51BaseFestivalModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.norvetix.main.device.tb.tc51.viewmodel.Tc51BaseFestivalModel ViewModel) {
    // No flag is set and no rebind is requested, since no view reads the model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, because no expression writes to a view.
      mDirtyFlags = 0;
    }
  }
}
