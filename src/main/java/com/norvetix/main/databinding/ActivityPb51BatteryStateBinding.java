/*
 * Keeps typed references to the views of activity_pb_51_battery_state, including a ProgressBar,
 * the project's TitleBar, several LinearLayout sections and the value TextViews, and exposes
 * static ways to obtain a binding for that layout. Fields are final and set once in the protected
 * constructor, from views the concrete subclass has found by id and passes in parameter order.
 * inflate creates a fresh tree from R.layout.activity_pb_51_battery_state, while bind wraps a view
 * already inflated from it. The overloads without a component argument supply DataBindingUtil's
 * default component and delegate to the deprecated ones.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;

public abstract class ActivityPb51BatteryStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBatteryDesignInfoArrow;

  @NonNull
  public final ConstraintLayout layoutBatteryDesignInfo;

  @NonNull
  public final LinearLayout layoutBatteryHealth;

  @NonNull
  public final LinearLayout layoutBatteryStatistics;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final LinearLayout layoutRealtimeBatteryData;

  /**
   * Typed as ProgressBar, so callers can set its progress without a cast. If the layout uses
   * another view class for this id, the subclass cast fails when the binding is built.
   */
  @NonNull
  public final ProgressBar progressBatteryHealth;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBatteryCurrentValue;

  @NonNull
  public final TextView tvBatteryCycleCountValue;

  @NonNull
  public final TextView tvBatteryHealthValue;

  @NonNull
  public final TextView tvBatteryPowerValue;

  @NonNull
  public final TextView tvBatteryTemperatureValue;

  @NonNull
  public final TextView tvBatteryVoltageValue;

  @NonNull
  public final TextView tvTotalDischargeDurationValue;

  @NonNull
  public final TextView tvTotalDischargeValue;

  /**
   * Sixteen view arguments in a fixed order; the subclass passes them by position, so any reorder
   * here must be mirrored there.
   */
  protected ActivityPb51BatteryStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imvBatteryDesignInfoArrow,
      ConstraintLayout layoutBatteryDesignInfo, LinearLayout layoutBatteryHealth,
      LinearLayout layoutBatteryStatistics, LinearLayout layoutControl,
      LinearLayout layoutRealtimeBatteryData, ProgressBar progressBatteryHealth,
      TitleBar titleBar, TextView tvBatteryCurrentValue, TextView tvBatteryCycleCountValue,
      TextView tvBatteryHealthValue, TextView tvBatteryPowerValue,
      TextView tvBatteryTemperatureValue, TextView tvBatteryVoltageValue,
      TextView tvTotalDischargeDurationValue, TextView tvTotalDischargeValue) {
    // _localFieldCount is how many observable fields the subclass asks the base class to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBatteryDesignInfoArrow = imvBatteryDesignInfoArrow;
    this.layoutBatteryDesignInfo = layoutBatteryDesignInfo;
    this.layoutBatteryHealth = layoutBatteryHealth;
    this.layoutBatteryStatistics = layoutBatteryStatistics;
    this.layoutControl = layoutControl;
    this.layoutRealtimeBatteryData = layoutRealtimeBatteryData;
    this.progressBatteryHealth = progressBatteryHealth;
    this.titleBar = titleBar;
    this.tvBatteryCurrentValue = tvBatteryCurrentValue;
    this.tvBatteryCycleCountValue = tvBatteryCycleCountValue;
    this.tvBatteryHealthValue = tvBatteryHealthValue;
    this.tvBatteryPowerValue = tvBatteryPowerValue;
    this.tvBatteryTemperatureValue = tvBatteryTemperatureValue;
    this.tvBatteryVoltageValue = tvBatteryVoltageValue;
    this.tvTotalDischargeDurationValue = tvTotalDischargeDurationValue;
    this.tvTotalDischargeValue = tvTotalDischargeValue;
  }

  /**
   * With attachToRoot false, the tree is not added to root, though root still supplies its layout
   * parameters.
   */
  @NonNull
  public static ActivityPb51BatteryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb51BatteryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload names the layout; each inflate path ends either here or in the
    // two-argument version below.
    return ViewDataBinding.<ActivityPb51BatteryStateBinding>inflateInternal(inflater, R.layout.activity_pb_51_battery_state, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPb51BatteryStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb51BatteryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the top view are not applied until the caller
    // attaches it.
    return ViewDataBinding.<ActivityPb51BatteryStateBinding>inflateInternal(inflater, R.layout.activity_pb_51_battery_state, null, false, component);
  }

  /**
   * For a view inflated from this layout elsewhere, such as by setContentView.
   */
  public static ActivityPb51BatteryStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPb51BatteryStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's generic result to this binding type.
    return (ActivityPb51BatteryStateBinding)bind(component, view, R.layout.activity_pb_51_battery_state);
  }
}
