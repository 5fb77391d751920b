/*
 * Holds typed references to fifteen views of the activity_mm_61_setting layout and offers static
 * ways to create or attach them. Each inflate overload and bind ends in a ViewDataBinding call
 * with that layout id. The overloads without a component argument fill in DataBindingUtil's
 * default component. The class exposes no view model, only the views.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityMm61SettingBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbOnOffSound;

  @NonNull
  public final TextView imvUpdate;

  @NonNull
  public final QMUIRoundButton layoutDelete;

  @NonNull
  public final LinearLayout layoutDeviceEdit;

  @NonNull
  public final LinearLayout layoutDeviceInstructions;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final RelativeLayout layoutSound;

  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final TextView tvPowerCompensation;

  @NonNull
  public final TextView tvPowerCompensationTip;

  @NonNull
  public final TextView tvSettingDeviceNo;

  @NonNull
  public final TextView tvSettingDevicesName;

  @NonNull
  public final TextView tvSettingSn;

  @NonNull
  public final TextView tvSettingVersion;

  @NonNull
  public final TextView tvSoundTitile;

  /**
   * Stores each view once in a final field, so a binding instance never points at a different
   * view. _localFieldCount tells the base how many observable slots the subclass will register.
   */
  protected ActivityMm61SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbOnOffSound, TextView imvUpdate, QMUIRoundButton layoutDelete,
      LinearLayout layoutDeviceEdit, LinearLayout layoutDeviceInstructions,
      LinearLayout layoutReset, RelativeLayout layoutSound, LinearLayout layoutUpdate,
      TextView tvPowerCompensation, TextView tvPowerCompensationTip, TextView tvSettingDeviceNo,
      TextView tvSettingDevicesName, TextView tvSettingSn, TextView tvSettingVersion,
      TextView tvSoundTitile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbOnOffSound = cbOnOffSound;
    this.imvUpdate = imvUpdate;
    this.layoutDelete = layoutDelete;
    this.layoutDeviceEdit = layoutDeviceEdit;
    this.layoutDeviceInstructions = layoutDeviceInstructions;
    this.layoutReset = layoutReset;
    this.layoutSound = layoutSound;
    this.layoutUpdate = layoutUpdate;
    this.tvPowerCompensation = tvPowerCompensation;
    this.tvPowerCompensationTip = tvPowerCompensationTip;
    this.tvSettingDeviceNo = tvSettingDeviceNo;
    this.tvSettingDevicesName = tvSettingDevicesName;
    this.tvSettingSn = tvSettingSn;
    this.tvSettingVersion = tvSettingVersion;
    this.tvSoundTitile = tvSoundTitile;
  }

  @NonNull
  public static ActivityMm61SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMm61SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMm61SettingBinding>inflateInternal(inflater, R.layout.activity_mm_61_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMm61SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMm61SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ActivityMm61SettingBinding>inflateInternal(inflater, R.layout.activity_mm_61_setting, null, false, component);
  }

  @NonNull
  public static ActivityMm61SettingBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMm61SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the matching binding class for the view, and the cast relies on that
    // class being this type.
    return (ActivityMm61SettingBinding)bind(component, view, R.layout.activity_mm_61_setting);
  }
}
