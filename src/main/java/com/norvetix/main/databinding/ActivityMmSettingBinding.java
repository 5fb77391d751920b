/*
 * Declares the typed view holder for the activity_mm_setting layout. It holds final references to
 * its check boxes, LinearLayout rows, TextViews and a QMUIRoundButton, with no view model variable
 * and no setViewModel. The static inflate and bind methods hand R.layout.activity_mm_setting to
 * the data binding library. The library builds the concrete subclass and fills every field through
 * the protected constructor. With no variable, anything these views show has to be set through the
 * public fields.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityMmSettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSitDown;

  @NonNull
  public final CheckBox cbTiming;

  /**
   * Declared as a TextView, so callers get TextView methods such as setText, not ImageView ones.
   */
  @NonNull
  public final TextView imvUpdate;

  /**
   * Declared as a QMUIRoundButton rather than a LinearLayout like the other layout fields, so
   * calls on it go to that widget type.
   */
  @NonNull
  public final QMUIRoundButton layoutDelete;

  @NonNull
  public final LinearLayout layoutDeviceEdit;

  @NonNull
  public final LinearLayout layoutDeviceInstructions;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final LinearLayout layoutScheduledTime;

  @NonNull
  public final LinearLayout layoutSensorDistance;

  @NonNull
  public final LinearLayout layoutSensorTime;

  @NonNull
  public final LinearLayout layoutSitDown;

  @NonNull
  public final LinearLayout layoutSitDownSensorContent;

  @NonNull
  public final LinearLayout layoutTiming;

  @NonNull
  public final LinearLayout layoutTimingContent;

  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvPowerCompensation;

  @NonNull
  public final TextView tvPowerCompensationTip;

  @NonNull
  public final TextView tvScheduledTime;

  @NonNull
  public final TextView tvSensorDistance;

  @NonNull
  public final TextView tvSensorTime;

  @NonNull
  public final TextView tvSettingDeviceNo;

  @NonNull
  public final TextView tvSettingDevicesName;

  @NonNull
  public final TextView tvSettingSn;

  @NonNull
  public final TextView tvSettingVersion;

  @NonNull
  public final TextView tvSitDownTitle;

  @NonNull
  public final TextView tvTimingTitle;

  /**
   * Parameter order must match the subclass's call. Every view is stored unchanged, and
   * _localFieldCount goes to the base class for its observable-field bookkeeping.
   */
  protected ActivityMmSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSitDown, CheckBox cbTiming, TextView imvUpdate, QMUIRoundButton layoutDelete,
      LinearLayout layoutDeviceEdit, LinearLayout layoutDeviceInstructions,
      LinearLayout layoutReset, LinearLayout layoutScheduledTime,
      LinearLayout layoutSensorDistance, LinearLayout layoutSensorTime, LinearLayout layoutSitDown,
      LinearLayout layoutSitDownSensorContent, LinearLayout layoutTiming,
      LinearLayout layoutTimingContent, LinearLayout layoutUpdate, TextView tvDeviceSn,
      TextView tvPowerCompensation, TextView tvPowerCompensationTip, TextView tvScheduledTime,
      TextView tvSensorDistance, TextView tvSensorTime, TextView tvSettingDeviceNo,
      TextView tvSettingDevicesName, TextView tvSettingSn, TextView tvSettingVersion,
      TextView tvSitDownTitle, TextView tvTimingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSitDown = cbSitDown;
    this.cbTiming = cbTiming;
    this.imvUpdate = imvUpdate;
    this.layoutDelete = layoutDelete;
    this.layoutDeviceEdit = layoutDeviceEdit;
    this.layoutDeviceInstructions = layoutDeviceInstructions;
    this.layoutReset = layoutReset;
    this.layoutScheduledTime = layoutScheduledTime;
    this.layoutSensorDistance = layoutSensorDistance;
    this.layoutSensorTime = layoutSensorTime;
    this.layoutSitDown = layoutSitDown;
    this.layoutSitDownSensorContent = layoutSitDownSensorContent;
    this.layoutTiming = layoutTiming;
    this.layoutTimingContent = layoutTimingContent;
    this.layoutUpdate = layoutUpdate;
    this.tvDeviceSn = tvDeviceSn;
    this.tvPowerCompensation = tvPowerCompensation;
    this.tvPowerCompensationTip = tvPowerCompensationTip;
    this.tvScheduledTime = tvScheduledTime;
    this.tvSensorDistance = tvSensorDistance;
    this.tvSensorTime = tvSensorTime;
    this.tvSettingDeviceNo = tvSettingDeviceNo;
    this.tvSettingDevicesName = tvSettingDevicesName;
    this.tvSettingSn = tvSettingSn;
    this.tvSettingVersion = tvSettingVersion;
    this.tvSitDownTitle = tvSitDownTitle;
    this.tvTimingTitle = tvTimingTitle;
  }

  @NonNull
  public static ActivityMmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Usual entry point: it adds the default binding component and, when attachToRoot is true,
    // attaches the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed straight through; the layout id decides which binding class
    // the library creates.
    return ViewDataBinding.<ActivityMmSettingBinding>inflateInternal(inflater, R.layout.activity_mm_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the result, for example through
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMmSettingBinding>inflateInternal(inflater, R.layout.activity_mm_setting, null, false, component);
  }

  public static ActivityMmSettingBinding bind(@NonNull View view) {
    // Wraps an existing view hierarchy from activity_mm_setting, for a layout that was inflated by
    // other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMmSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for activity_mm_setting.
    return (ActivityMmSettingBinding)bind(component, view, R.layout.activity_mm_setting);
  }
}
