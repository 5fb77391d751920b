/*
 * Holds direct, typed references to the views of the activity_tc_51_setting layout, so screen code
 * can reach its switches, rows and labels without looking up ids. A subclass finds every view and
 * hands them all to the protected constructor, which stores each one in a final field. The static
 * inflate overloads build a new view tree from the layout, and the bind overloads attach to a tree
 * that was already inflated. Both paths use the default data binding component when the caller
 * gives none. The layout declares no binding variables, so these fields are the whole public
 * surface.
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

public abstract class ActivityTc51SettingBinding extends ViewDataBinding {
  /**
   * Every field is final and set only in the constructor, so each one keeps pointing at the same
   * view for the life of this binding.
   */
  @NonNull
  public final CheckBox cbFlightMode;

  @NonNull
  public final CheckBox cbHeadReminder;

  @NonNull
  public final CheckBox cbHighFreq;

  @NonNull
  public final CheckBox cbKnapsack;

  @NonNull
  public final CheckBox cbStressReminder;

  @NonNull
  public final ImageView imvAgeArrow;

  @NonNull
  public final ConstraintLayout layoutAge;

  @NonNull
  public final LinearLayout layoutBleUpdate;

  /**
   * This field is typed as QMUIRoundButton rather than as a layout class, despite its name, so
   * button styling and click handling apply to it directly.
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
  public final RelativeLayout layoutHeadReminder;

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
  public final TextView tvAgeState;

  @NonNull
  public final TextView tvBleUpdate;

  @NonNull
  public final TextView tvDriverUpdate;

  @NonNull
  public final TextView tvFlightModeTitle;

  @NonNull
  public final TextView tvHeadReminderTitle;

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
   * The parameters arrive in the same order as the fields. Many share a type, such as TextView, so
   * a call that swaps two of them still compiles but wires the wrong view. Callers must keep the
   * order exact. The base class uses _localFieldCount to know how many observable fields to track.
   */
  protected ActivityTc51SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFlightMode, CheckBox cbHeadReminder, CheckBox cbHighFreq, CheckBox cbKnapsack,
      CheckBox cbStressReminder, ImageView imvAgeArrow, ConstraintLayout layoutAge,
      LinearLayout layoutBleUpdate, QMUIRoundButton layoutDelete, LinearLayout layoutDeviceEdit,
      LinearLayout layoutDeviceInstructions, LinearLayout layoutDriverUpdate,
      RelativeLayout layoutFlightMode, RelativeLayout layoutHeadReminder,
      RelativeLayout layoutHighFreq, RelativeLayout layoutKnapsack, LinearLayout layoutReset,
      RelativeLayout layoutStressReminder, LinearLayout layoutTbCalibrate, TextView tvAgeState,
      TextView tvBleUpdate, TextView tvDriverUpdate, TextView tvFlightModeTitle,
      TextView tvHeadReminderTitle, TextView tvHighFreqTitle, TextView tvKnapsackTitle,
      TextView tvSettingDeviceNo, TextView tvSettingDevicesName, TextView tvSettingSn,
      TextView tvSettingVersion, TextView tvStressReminderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFlightMode = cbFlightMode;
    this.cbHeadReminder = cbHeadReminder;
    this.cbHighFreq = cbHighFreq;
    this.cbKnapsack = cbKnapsack;
    this.cbStressReminder = cbStressReminder;
    this.imvAgeArrow = imvAgeArrow;
    this.layoutAge = layoutAge;
    this.layoutBleUpdate = layoutBleUpdate;
    this.layoutDelete = layoutDelete;
    this.layoutDeviceEdit = layoutDeviceEdit;
    this.layoutDeviceInstructions = layoutDeviceInstructions;
    this.layoutDriverUpdate = layoutDriverUpdate;
    this.layoutFlightMode = layoutFlightMode;
    this.layoutHeadReminder = layoutHeadReminder;
    this.layoutHighFreq = layoutHighFreq;
    this.layoutKnapsack = layoutKnapsack;
    this.layoutReset = layoutReset;
    this.layoutStressReminder = layoutStressReminder;
    this.layoutTbCalibrate = layoutTbCalibrate;
    this.tvAgeState = tvAgeState;
    this.tvBleUpdate = tvBleUpdate;
    this.tvDriverUpdate = tvDriverUpdate;
    this.tvFlightModeTitle = tvFlightModeTitle;
    this.tvHeadReminderTitle = tvHeadReminderTitle;
    this.tvHighFreqTitle = tvHighFreqTitle;
    this.tvKnapsackTitle = tvKnapsackTitle;
    this.tvSettingDeviceNo = tvSettingDeviceNo;
    this.tvSettingDevicesName = tvSettingDevicesName;
    this.tvSettingSn = tvSettingSn;
    this.tvSettingVersion = tvSettingVersion;
    this.tvStressReminderTitle = tvStressReminderTitle;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, the parent only
   * supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityTc51SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc51SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant. The layout id is fixed to
    // activity_tc_51_setting, so the returned binding always matches its fields.
    return ViewDataBinding.<ActivityTc51SettingBinding>inflateInternal(inflater, R.layout.activity_tc_51_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc51SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view tree is created unattached and the caller must place it, for
    // example as an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc51SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51SettingBinding>inflateInternal(inflater, R.layout.activity_tc_51_setting, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one.
   */
  public static ActivityTc51SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc51SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind, keyed by layout id, returns a general
    // ViewDataBinding.
    return (ActivityTc51SettingBinding)bind(component, view, R.layout.activity_tc_51_setting);
  }
}
