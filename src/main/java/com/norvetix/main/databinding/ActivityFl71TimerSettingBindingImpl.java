/*
 * Concrete binding for the timer setting layout. A static table maps each view id to a slot index,
 * mapBindings walks the inflated tree into a 15-slot array, and the constructor hands those slots
 * to the parent in its parameter order. The layout binds no expressions and observes no fields, so
 * the rebind cycle only moves the dirty flag: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it without touching a view. The view model is only stored.
 */
package com.norvetix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityFl71TimerSettingBindingImpl extends ActivityFl71TimerSettingBinding {

  /**
   * Null because the layout has no included layouts for mapBindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is reserved for the root view, so the ids use slots 1 to 14; for example tv_confirm
    // maps to 14, and bindings[14] becomes tvConfirm.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.tv_time_title, 2);
    sViewsWithIds.put(R.id.layout_time_setting, 3);
    sViewsWithIds.put(R.id.layout_start_time, 4);
    sViewsWithIds.put(R.id.tv_start_time_title, 5);
    sViewsWithIds.put(R.id.tv_start_time, 6);
    sViewsWithIds.put(R.id.divider1, 7);
    sViewsWithIds.put(R.id.layout_end_time, 8);
    sViewsWithIds.put(R.id.tv_end_time_title, 9);
    sViewsWithIds.put(R.id.tv_end_time, 10);
    sViewsWithIds.put(R.id.divider2, 11);
    sViewsWithIds.put(R.id.rv_day, 12);
    sViewsWithIds.put(R.id.tv_timer_state, 13);
    sViewsWithIds.put(R.id.tv_confirm, 14);
  }
  /**
   * The root LinearLayout, taken from slot 0 and kept private.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityFl71TimerSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the array length, made up of root slot 0 plus the fourteen id slots; a smaller length
    // would put the higher slot indexes out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityFl71TimerSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in the parent's parameter order, not in slot order; for example divider1
    // comes from slot 7 and divider2 from slot 11. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.norvetix.common.view.TitleBar) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the layout left on the root view; setRootTag then records this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a first rebind as soon as it is built.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag this binding ever sets; it replaces the all-ones starting value
        // from the field initializer.
        mDirtyFlags = 0x2L;
    }
    // requestRebind schedules executeBindings instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True after invalidateAll until executeBindings next runs, because only that method clears
      // the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted, and any other id returns false and stores nothing. A
    // non-null value that is not a Tc51ModeModel makes the cast throw ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.norvetix.main.device.tb.tc51.viewmodel.Tc51ModeModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norvetix.main.device.tb.tc51.viewmodel.Tc51ModeModel ViewModel) {
    // Only stores the reference; it sets no dirty bit and requests no rebind, so no view changes
    // on this call.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No field is observed, since the local field count is 0, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no expressions bound, clearing the flags is the whole rebind.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
