/*
 * Concrete binding for the useful-option layout. It turns the inflated view tree into a 44-slot
 * array through a static id-to-slot table, then feeds those slots to the parent constructor in
 * field order. No expressions and no observable fields exist here, so rebinding is reduced to
 * setting and clearing one dirty flag. setViewModel stores the model without refreshing any view.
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

public class ActivityFl71UsefulOptionBindingImpl extends ActivityFl71UsefulOptionBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 stays free for the root, so the 43 ids take slots 1 to 43; for example
    // cb_sit_down_sensor maps to 4, and bindings[4] is passed as the fifth view argument,
    // cbSitDownSensor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.layout_sit_down_sensor, 2);
    sViewsWithIds.put(R.id.tv_sit_down_sensor_title, 3);
    sViewsWithIds.put(R.id.cb_sit_down_sensor, 4);
    sViewsWithIds.put(R.id.layout_sit_down_sensor_params, 5);
    sViewsWithIds.put(R.id.layout_sensor_distance, 6);
    sViewsWithIds.put(R.id.tv_sensor_distance_title, 7);
    sViewsWithIds.put(R.id.tv_sensor_distance_value, 8);
    sViewsWithIds.put(R.id.imv_sensor_distance_arrow, 9);
    sViewsWithIds.put(R.id.layout_sensor_time, 10);
    sViewsWithIds.put(R.id.tv_sensor_time_title, 11);
    sViewsWithIds.put(R.id.tv_sensor_time_value, 12);
    sViewsWithIds.put(R.id.imv_sensor_time_arrow, 13);
    sViewsWithIds.put(R.id.tv_sit_down_sensor, 14);
    sViewsWithIds.put(R.id.layout_group_1, 15);
    sViewsWithIds.put(R.id.layout_follow_sunlight, 16);
    sViewsWithIds.put(R.id.tv_follow_sunlight, 17);
    sViewsWithIds.put(R.id.cb_follow_sunlight, 18);
    sViewsWithIds.put(R.id.tv_follow_sunlight_des, 19);
    sViewsWithIds.put(R.id.layout_brightness_adaptive, 20);
    sViewsWithIds.put(R.id.tv_brightness_adaptive, 21);
    sViewsWithIds.put(R.id.cb_brightness_adaptive, 22);
    sViewsWithIds.put(R.id.tv_brightness_adaptive_des, 23);
    sViewsWithIds.put(R.id.layout_night_light, 24);
    sViewsWithIds.put(R.id.tv_night_light, 25);
    sViewsWithIds.put(R.id.cb_night_light, 26);
    sViewsWithIds.put(R.id.layout_night_light_params, 27);
    sViewsWithIds.put(R.id.layout_night_light_time, 28);
    sViewsWithIds.put(R.id.tv_night_light_time_title, 29);
    sViewsWithIds.put(R.id.tv_night_light_time_value, 30);
    sViewsWithIds.put(R.id.imv_night_light_time_arrow, 31);
    sViewsWithIds.put(R.id.tv_night_light_des, 32);
    sViewsWithIds.put(R.id.layout_delay, 33);
    sViewsWithIds.put(R.id.tv_delay_title, 34);
    sViewsWithIds.put(R.id.cb_delay, 35);
    sViewsWithIds.put(R.id.layout_delay_params, 36);
    sViewsWithIds.put(R.id.layout_delay_time, 37);
    sViewsWithIds.put(R.id.tv_delay_time_title, 38);
    sViewsWithIds.put(R.id.tv_delay_time_value, 39);
    sViewsWithIds.put(R.id.imv_delay_time_arrow, 40);
    sViewsWithIds.put(R.id.layout_timer, 41);
    sViewsWithIds.put(R.id.tv_timer_title, 42);
    sViewsWithIds.put(R.id.imv_timer_arrow, 43);
  }
  /**
   * Root LinearLayout from slot 0; it gets no public field.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityFl71UsefulOptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 44 is root slot 0 plus the 43 id slots; each id added to the table needs the length raised
    // to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }
  private ActivityFl71UsefulOptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the kind of view at that id in the layout, and the order must follow
    // the parent's parameters; for example the first argument is slot 22, cbBrightnessAdaptive,
    // not slot 1.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[22]
        , (android.widget.CheckBox) bindings[35]
        , (android.widget.CheckBox) bindings[18]
        , (android.widget.CheckBox) bindings[26]
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[43]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
        , (android.widget.LinearLayout) bindings[36]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
        , (com.norvetix.common.view.TitleBar) bindings[1]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[42]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag so that setRootTag can record this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the new binding dirty with a rebind scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value, so after construction only bit 0x2 is set.
        mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings rather than running it on this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until the next executeBindings, the only place the flags are
      // cleared.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than viewModel is rejected with false; null is accepted and clears the model.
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
    // A plain assignment: no flag is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Returns false for every field, since the binding observes none.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound to any view, so resetting the flags completes the pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
