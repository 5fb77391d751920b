/*
 * Declares the view fields and static factories for the activity_hd_setting data-binding layout.
 * Instances are concrete subclasses created by the data-binding library. Every inflate overload
 * ends in inflateInternal with R.layout.activity_hd_setting, and every bind overload ends in
 * ViewDataBinding's bind with that same layout ID, so the library chooses the implementation for
 * this layout and fills these fields from its views. Overloads without a component argument use
 * DataBindingUtil's default component.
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

public abstract class ActivityHdSettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDustClean;

  @NonNull
  public final CheckBox cbHall;

  @NonNull
  public final CheckBox cbNourish;

  @NonNull
  public final CheckBox cbTiming;

  @NonNull
  public final TextView imvUpdate;

  @NonNull
  public final QMUIRoundButton layoutDelete;

  @NonNull
  public final LinearLayout layoutDeviceEdit;

  @NonNull
  public final LinearLayout layoutDeviceInstructions;

  @NonNull
  public final LinearLayout layoutDustClean;

  @NonNull
  public final LinearLayout layoutDustCleanHelp;

  @NonNull
  public final LinearLayout layoutDustCleanTime;

  @NonNull
  public final LinearLayout layoutDustCleanTimeContent;

  @NonNull
  public final LinearLayout layoutHall;

  @NonNull
  public final LinearLayout layoutNourish;

  @NonNull
  public final LinearLayout layoutNourishHelp;

  @NonNull
  public final LinearLayout layoutNourishTime;

  @NonNull
  public final LinearLayout layoutNourishTimeContent;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final LinearLayout layoutScheduledTime;

  @NonNull
  public final LinearLayout layoutTiming;

  @NonNull
  public final LinearLayout layoutTimingContent;

  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final TextView tvDustCleanTime;

  @NonNull
  public final TextView tvDustCleanTitle;

  @NonNull
  public final TextView tvHallTitle;

  @NonNull
  public final TextView tvNourishTime;

  @NonNull
  public final TextView tvNourishTitle;

  @NonNull
  public final TextView tvScheduledTime;

  @NonNull
  public final TextView tvSettingDeviceNo;

  @NonNull
  public final TextView tvSettingDevicesName;

  @NonNull
  public final TextView tvSettingSn;

  @NonNull
  public final TextView tvSettingVersion;

  @NonNull
  public final TextView tvTimingTitle;

  /**
   * Called by a concrete subclass with views it has already mapped from the inflated tree.
   * _localFieldCount tells ViewDataBinding how many observable fields that subclass may register
   * for change callbacks.
   */
  protected ActivityHdSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDustClean, CheckBox cbHall, CheckBox cbNourish, CheckBox cbTiming, TextView imvUpdate,
      QMUIRoundButton layoutDelete, LinearLayout layoutDeviceEdit, LinearLayout layoutDeviceInstructions,
      LinearLayout layoutDustClean, LinearLayout layoutDustCleanHelp, LinearLayout layoutDustCleanTime,
      LinearLayout layoutDustCleanTimeContent, LinearLayout layoutHall, LinearLayout layoutNourish,
      LinearLayout layoutNourishHelp, LinearLayout layoutNourishTime,
      LinearLayout layoutNourishTimeContent, LinearLayout layoutReset,
      LinearLayout layoutScheduledTime, LinearLayout layoutTiming, LinearLayout layoutTimingContent,
      LinearLayout layoutUpdate, TextView tvDustCleanTime, TextView tvDustCleanTitle,
      TextView tvHallTitle, TextView tvNourishTime, TextView tvNourishTitle, TextView tvScheduledTime,
      TextView tvSettingDeviceNo, TextView tvSettingDevicesName, TextView tvSettingSn,
      TextView tvSettingVersion, TextView tvTimingTitle) {
    // Java requires super to run first. It stores the component and the root before any view field
    // is assigned, and each field is then set exactly once because all are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDustClean = cbDustClean;
    this.cbHall = cbHall;
    this.cbNourish = cbNourish;
    this.cbTiming = cbTiming;
    this.imvUpdate = imvUpdate;
    this.layoutDelete = layoutDelete;
    this.layoutDeviceEdit = layoutDeviceEdit;
    this.layoutDeviceInstructions = layoutDeviceInstructions;
    this.layoutDustClean = layoutDustClean;
    this.layoutDustCleanHelp = layoutDustCleanHelp;
    this.layoutDustCleanTime = layoutDustCleanTime;
    this.layoutDustCleanTimeContent = layoutDustCleanTimeContent;
    this.layoutHall = layoutHall;
    this.layoutNourish = layoutNourish;
    this.layoutNourishHelp = layoutNourishHelp;
    this.layoutNourishTime = layoutNourishTime;
    this.layoutNourishTimeContent = layoutNourishTimeContent;
    this.layoutReset = layoutReset;
    this.layoutScheduledTime = layoutScheduledTime;
    this.layoutTiming = layoutTiming;
    this.layoutTimingContent = layoutTimingContent;
    this.layoutUpdate = layoutUpdate;
    this.tvDustCleanTime = tvDustCleanTime;
    this.tvDustCleanTitle = tvDustCleanTitle;
    this.tvHallTitle = tvHallTitle;
    this.tvNourishTime = tvNourishTime;
    this.tvNourishTitle = tvNourishTitle;
    this.tvScheduledTime = tvScheduledTime;
    this.tvSettingDeviceNo = tvSettingDeviceNo;
    this.tvSettingDevicesName = tvSettingDevicesName;
    this.tvSettingSn = tvSettingSn;
    this.tvSettingVersion = tvSettingVersion;
    this.tvTimingTitle = tvTimingTitle;
  }

  @NonNull
  public static ActivityHdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component currently set as DataBindingUtil's default, which may be null. With
    // attachToRoot false, root only supplies layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_hd_setting and returns the binding the library creates for it,
    // typed as this class. The binding generated for this layout must therefore extend it.
    return ViewDataBinding.<ActivityHdSettingBinding>inflateInternal(inflater, R.layout.activity_hd_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root is not attached and gets no layout parameters from a
    // container. The caller must place it in a hierarchy.
    return ViewDataBinding.<ActivityHdSettingBinding>inflateInternal(inflater, R.layout.activity_hd_setting, null, false, component);
  }

  @NonNull
  public static ActivityHdSettingBinding bind(@NonNull View view) {
    // Expects view to be the root of an already inflated activity_hd_setting layout. The default
    // component is looked up at call time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHdSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's ID and casts the result. A
    // binding of an unrelated class would fail the cast with ClassCastException.
    return (ActivityHdSettingBinding)bind(component, view, R.layout.activity_hd_setting);
  }
}
