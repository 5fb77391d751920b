/*
 * Concrete binding for the record layout. mapBindings fills a sixteen-slot array from the root
 * using the id table, the private constructor casts slots 1 to 15 into the base class's view
 * fields, and slot 0 is kept as the root LinearLayout. A single long of dirty flags, guarded by
 * synchronized(this), is set by invalidateAll at construction and cleared by executeBindings,
 * which writes to no view. setViewModel only stores the reference.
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

public class ActivityTc51BaseRecordBindingImpl extends ActivityTc51BaseRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These slot numbers differ from the constructor's argument order, and the casts below select
    // each view by slot. For example, imvPlayState is slot 11 yet the first view argument, and
    // viewBlueBg is slot 3 yet the last. The 16 passed to mapBindings counts these fifteen slots
    // plus slot 0 for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.layout_record, 2);
    sViewsWithIds.put(R.id.view_blue_bg, 3);
    sViewsWithIds.put(R.id.progress_record_time, 4);
    sViewsWithIds.put(R.id.imv_record_animation, 5);
    sViewsWithIds.put(R.id.tv_recording_tip, 6);
    sViewsWithIds.put(R.id.tv_recording_state, 7);
    sViewsWithIds.put(R.id.tv_record_time, 8);
    sViewsWithIds.put(R.id.imv_record_state, 9);
    sViewsWithIds.put(R.id.tv_record_state, 10);
    sViewsWithIds.put(R.id.imv_play_state, 11);
    sViewsWithIds.put(R.id.layout_button, 12);
    sViewsWithIds.put(R.id.tv_re_recording, 13);
    sViewsWithIds.put(R.id.tv_delete, 14);
    sViewsWithIds.put(R.id.tv_send, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTc51BaseRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityTc51BaseRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast's slot must match the table above and each type must match the view in the layout,
    // or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.norvetix.framework.weights.RecordProgressBar) bindings[4]
        , (com.norvetix.common.view.TitleBar) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so the rebind it requests sees every field assigned.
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
      // Remains true until executeBindings resets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted, and other ids return false with nothing changed. A
    // non-Tc51ModeModel value throws ClassCastException at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.norvetix.main.device.tb.tc51.viewmodel.Tc51ModeModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.norvetix.main.device.tb.tc51.viewmodel.Tc51ModeModel ViewModel) {
    // Stores the reference without marking flags or requesting a rebind, since no view reads the
    // model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there is no observed field whose change could be handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags under the lock, so no view changes on rebind.
      mDirtyFlags = 0;
    }
  }
}
