/*
 * Declares the view handles of the activity_tb_92_setting layout and the static ways to create or
 * attach them. Each public final field refers to one view in that layout and is set once, by the
 * constructor a concrete subclass calls after locating the views. The inflate overloads build a
 * fresh view tree from the layout, while bind attaches to a tree that already exists. Every path
 * goes through ViewDataBinding with either the default binding component or one passed in.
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

/**
 * Abstract, so instances come from a subclass that supplies the views; callers get them through
 * inflate or bind.
 */
public abstract class ActivityTb92SettingBinding extends ViewDataBinding {
  /**
   * Each field is annotated NonNull, promising callers that the matching view exists in the layout
   * and can be used without a null check.
   */
  @NonNull
  public final CheckBox cbFlightMode;

  @NonNull
  public final CheckBox cbHighFreq;

  @NonNull
  public final CheckBox cbKnapsack;

  @NonNull
  public final CheckBox cbStressReminder;

  @NonNull
  public final CheckBox cbVibrationWarning;

  @NonNull
  public final LinearLayout layoutBleUpdate;

  /**
   * layoutDelete is typed as a QMUIRoundButton, not as a layout container like the other layout
   * fields.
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
  public final RelativeLayout layoutFlightMode;

  @NonNull
  public final RelativeLayout layoutHighFreq;

  @NonNull
  public final RelativeLayout layoutKnapsack;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final RelativeLayout layoutStressReminder;

  @NonNull
  public final LinearLayout layoutTbCalibrate;

  @NonNull
  public final RelativeLayout layoutVibrationWarning;

  @NonNull
  public final TextView tvBleUpdate;

  @NonNull
  public final TextView tvDriverUpdate;

  @NonNull
  public final TextView tvEmergencyTitle;

  @NonNull
  public final TextView tvFlightModeTitle;

  @NonNull
  public final TextView tvHighFreqTitle;

  @NonNull
  public final TextView tvKnapsackTitle;

  @NonNull
  public final TextView tvSettingDeviceNo;

  @NonNull
  public final TextView tvSettingDevicesName;

  @NonNull
  public final TextView tvSettingSn;

  @NonNull
  public final TextView tvSettingVersion;

  @NonNull
  public final TextView tvStressReminderTitle;

  /**
   * Receives the views in the same alphabetical order as the fields; arguments of the same type
   * can be swapped without a compile error, so a subclass must follow this list exactly.
   * _localFieldCount is the number of observable slots the parent tracks.
   */
  protected ActivityTb92SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFlightMode, CheckBox cbHighFreq, CheckBox cbKnapsack, CheckBox cbStressReminder,
      CheckBox cbVibrationWarning, LinearLayout layoutBleUpdate, QMUIRoundButton layoutDelete,
      LinearLayout layoutDeviceEdit, LinearLayout layoutDeviceInstructions,
      LinearLayout layoutDriverUpdate, RelativeLayout layoutFlightMode,
      RelativeLayout layoutHighFreq, RelativeLayout layoutKnapsack, LinearLayout layoutReset,
      RelativeLayout layoutStressReminder, LinearLayout layoutTbCalibrate,
      RelativeLayout layoutVibrationWarning, TextView tvBleUpdate, TextView tvDriverUpdate,
      TextView tvEmergencyTitle, TextView tvFlightModeTitle, TextView tvHighFreqTitle,
      TextView tvKnapsackTitle, TextView tvSettingDeviceNo, TextView tvSettingDevicesName,
      TextView tvSettingSn, TextView tvSettingVersion, TextView tvStressReminderTitle) {
    // The parent is set up first; the fields are final, so each is written exactly once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFlightMode = cbFlightMode;
    this.cbHighFreq = cbHighFreq;
    this.cbKnapsack = cbKnapsack;
    this.cbStressReminder = cbStressReminder;
    this.cbVibrationWarning = cbVibrationWarning;
    this.layoutBleUpdate = layoutBleUpdate;
    this.layoutDelete = layoutDelete;
    this.layoutDeviceEdit = layoutDeviceEdit;
    this.layoutDeviceInstructions = layoutDeviceInstructions;
    this.layoutDriverUpdate = layoutDriverUpdate;
    this.layoutFlightMode = layoutFlightMode;
    this.layoutHighFreq = layoutHighFreq;
    this.layoutKnapsack = layoutKnapsack;
    this.layoutReset = layoutReset;
    this.layoutStressReminder = layoutStressReminder;
    this.layoutTbCalibrate = layoutTbCalibrate;
    this.layoutVibrationWarning = layoutVibrationWarning;
    this.tvBleUpdate = tvBleUpdate;
    this.tvDriverUpdate = tvDriverUpdate;
    this.tvEmergencyTitle = tvEmergencyTitle;
    this.tvFlightModeTitle = tvFlightModeTitle;
    this.tvHighFreqTitle = tvHighFreqTitle;
    this.tvKnapsackTitle = tvKnapsackTitle;
    this.tvSettingDeviceNo = tvSettingDeviceNo;
    this.tvSettingDevicesName = tvSettingDevicesName;
    this.tvSettingSn = tvSettingSn;
    this.tvSettingVersion = tvSettingVersion;
    this.tvStressReminderTitle = tvStressReminderTitle;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot true adds the new tree to root,
   * false only uses root for layout parameters.
   */
  @NonNull
  public static ActivityTb92SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTb92SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_tb_92_setting and returns the binding created for
    // it, typed as this class.
    return ViewDataBinding.<ActivityTb92SettingBinding>inflateInternal(inflater, R.layout.activity_tb_92_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ActivityTb92SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTb92SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTb92SettingBinding>inflateInternal(inflater, R.layout.activity_tb_92_setting, null, false, component);
  }

  /**
   * view must be the root of an already inflated activity_tb_92_setting tree; uses the default
   * component.
   */
  public static ActivityTb92SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTb92SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's id, so the view tree passed in must come from
    // activity_tb_92_setting.
    return (ActivityTb92SettingBinding)bind(component, view, R.layout.activity_tb_92_setting);
  }
}
