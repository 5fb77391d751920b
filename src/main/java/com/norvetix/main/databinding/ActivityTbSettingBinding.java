/*
 * Declares the settings screen's binding: typed, non-null references to 28 views, plus static
 * factories that inflate or bind R.layout.activity_tb_setting through the data binding runtime.
 * The class is abstract; ActivityTbSettingBindingImpl extends it and supplies the views to the
 * protected constructor, which only stores them. Each inflate overload ends in inflateInternal and
 * each bind overload in the base bind, with the shorter forms filling in the default binding
 * component.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityTbSettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbOnOffEmergency;

  @NonNull
  public final View dividerEmergency;

  @NonNull
  public final ImageView imvModeClean;

  @NonNull
  public final ImageView imvModeCleanState;

  @NonNull
  public final ImageView imvModeGentle;

  @NonNull
  public final ImageView imvModeGentleState;

  @NonNull
  public final LinearLayout layoutBleUpdate;

  /**
   * A QMUIRoundButton rather than a LinearLayout like most other layout fields, so it exposes the
   * button's own API.
   */
  @NonNull
  public final QMUIRoundButton layoutDelete;

  @NonNull
  public final LinearLayout layoutDeviceEdit;

  @NonNull
  public final LinearLayout layoutDeviceInstructions;

  @NonNull
  public final LinearLayout layoutDriverUpdate;

  @NonNull
  public final RelativeLayout layoutEmergency;

  @NonNull
  public final ConstraintLayout layoutModeClean;

  @NonNull
  public final ConstraintLayout layoutModeGentle;

  @NonNull
  public final LinearLayout layoutPowerCompensation;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final LinearLayout layoutTbCalibrate;

  @NonNull
  public final TextView tvBleUpdate;

  @NonNull
  public final TextView tvDriverUpdate;

  @NonNull
  public final TextView tvEmergencyTitile;

  @NonNull
  public final TextView tvModeClean;

  @NonNull
  public final TextView tvModeGentle;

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

  /**
   * _localFieldCount is the number of observables the subclass will track; the view arguments are
   * stored as given, and no other setup happens here.
   */
  protected ActivityTbSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbOnOffEmergency, View dividerEmergency, ImageView imvModeClean,
      ImageView imvModeCleanState, ImageView imvModeGentle, ImageView imvModeGentleState,
      LinearLayout layoutBleUpdate, QMUIRoundButton layoutDelete, LinearLayout layoutDeviceEdit,
      LinearLayout layoutDeviceInstructions, LinearLayout layoutDriverUpdate,
      RelativeLayout layoutEmergency, ConstraintLayout layoutModeClean,
      ConstraintLayout layoutModeGentle, LinearLayout layoutPowerCompensation,
      LinearLayout layoutReset, LinearLayout layoutTbCalibrate, TextView tvBleUpdate,
      TextView tvDriverUpdate, TextView tvEmergencyTitile, TextView tvModeClean,
      TextView tvModeGentle, TextView tvPowerCompensation, TextView tvPowerCompensationTip,
      TextView tvSettingDeviceNo, TextView tvSettingDevicesName, TextView tvSettingSn,
      TextView tvSettingVersion) {
    // The base setup must run first, as Java requires, before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbOnOffEmergency = cbOnOffEmergency;
    this.dividerEmergency = dividerEmergency;
    this.imvModeClean = imvModeClean;
    this.imvModeCleanState = imvModeCleanState;
    this.imvModeGentle = imvModeGentle;
    this.imvModeGentleState = imvModeGentleState;
    this.layoutBleUpdate = layoutBleUpdate;
    this.layoutDelete = layoutDelete;
    this.layoutDeviceEdit = layoutDeviceEdit;
    this.layoutDeviceInstructions = layoutDeviceInstructions;
    this.layoutDriverUpdate = layoutDriverUpdate;
    this.layoutEmergency = layoutEmergency;
    this.layoutModeClean = layoutModeClean;
    this.layoutModeGentle = layoutModeGentle;
    this.layoutPowerCompensation = layoutPowerCompensation;
    this.layoutReset = layoutReset;
    this.layoutTbCalibrate = layoutTbCalibrate;
    this.tvBleUpdate = tvBleUpdate;
    this.tvDriverUpdate = tvDriverUpdate;
    this.tvEmergencyTitile = tvEmergencyTitile;
    this.tvModeClean = tvModeClean;
    this.tvModeGentle = tvModeGentle;
    this.tvPowerCompensation = tvPowerCompensation;
    this.tvPowerCompensationTip = tvPowerCompensationTip;
    this.tvSettingDeviceNo = tvSettingDeviceNo;
    this.tvSettingDevicesName = tvSettingDevicesName;
    this.tvSettingSn = tvSettingSn;
    this.tvSettingVersion = tvSettingVersion;
  }

  @NonNull
  public static ActivityTbSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent supplies the globally set component, if any, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTbSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only when attachToRoot is true,
    // and returns the binding for this layout cast to this type.
    return ViewDataBinding.<ActivityTbSettingBinding>inflateInternal(inflater, R.layout.activity_tb_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTbSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTbSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the new root view unattached; the caller must
    // add it to a container.
    return ViewDataBinding.<ActivityTbSettingBinding>inflateInternal(inflater, R.layout.activity_tb_setting, null, false, component);
  }

  public static ActivityTbSettingBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTbSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the layout id and the cast narrows it; view is
    // expected to be the root of an inflated activity_tb_setting layout.
    return (ActivityTbSettingBinding)bind(component, view, R.layout.activity_tb_setting);
  }
}
