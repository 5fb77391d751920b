/*
 * Declares the typed view references for the activity_pb_51_control layout and the static entry
 * points that produce them. Callers either inflate the layout or bind an already inflated root.
 * ViewDataBinding then creates a concrete subclass such as ActivityPb51ControlBindingImpl, which
 * pushes every mapped view through the protected constructor here into final fields. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that takes an Object component.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;

public abstract class ActivityPb51ControlBinding extends ViewDataBinding {
  /**
   * Arrow icons. The TypeC1 row has imvTypeC1Arrow but no TypeC2 arrow field exists, so code that
   * handles both TypeC rows alike cannot expect a second arrow.
   */
  @NonNull
  public final ImageView imvBatteryInformationArrow;

  @NonNull
  public final ImageView imvBleState;

  @NonNull
  public final ImageView imvCharging;

  @NonNull
  public final ImageView imvChargingModeArrow;

  @NonNull
  public final ImageView imvLoading;

  @NonNull
  public final ImageView imvPb51;

  @NonNull
  public final ImageView imvScreenStyleArrow;

  @NonNull
  public final ImageView imvTypeC1Arrow;

  @NonNull
  public final ImageView imvWirelessChargingArrow;

  /**
   * Each of these ConstraintLayout fields receives a view the subclass casts to ConstraintLayout.
   * If the layout declares a different container type for one of these ids, construction fails on
   * that cast.
   */
  @NonNull
  public final ConstraintLayout layoutBatteryInformation;

  @NonNull
  public final ConstraintLayout layoutBleConnect;

  @NonNull
  public final ConstraintLayout layoutChargingMode;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final ConstraintLayout layoutDeviceBattery;

  @NonNull
  public final ConstraintLayout layoutDeviceState;

  @NonNull
  public final ConstraintLayout layoutScreenStyle;

  @NonNull
  public final ConstraintLayout layoutTypeC1;

  @NonNull
  public final ConstraintLayout layoutTypeC2;

  @NonNull
  public final ConstraintLayout layoutWirelessCharging;

  /**
   * mask1 is typed as a plain View, so it offers only View methods without a further cast.
   */
  @NonNull
  public final View mask1;

  @NonNull
  public final ProgressBar progressBattery;

  /**
   * TitleBar is the app's own view type from com.norvetix.common.view, not a platform widget.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBatteryInformation;

  @NonNull
  public final TextView tvBatteryInformationState;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvBleConnect;

  @NonNull
  public final TextView tvBleConnectState;

  @NonNull
  public final TextView tvChargingMode;

  @NonNull
  public final TextView tvChargingModeState;

  @NonNull
  public final TextView tvScreenStyle;

  @NonNull
  public final TextView tvScreenStyleState;

  @NonNull
  public final TextView tvTypeC1;

  /**
   * Each TypeC1 detail comes as a Title and Value TextView pair for the I, Protocol, V and W
   * entries. The TypeC2 fields below mirror this set one for one.
   */
  @NonNull
  public final TextView tvTypeC1ITitle;

  @NonNull
  public final TextView tvTypeC1IValue;

  @NonNull
  public final TextView tvTypeC1ProtocolTitle;

  @NonNull
  public final TextView tvTypeC1ProtocolValue;

  @NonNull
  public final TextView tvTypeC1State;

  @NonNull
  public final TextView tvTypeC1VTitle;

  @NonNull
  public final TextView tvTypeC1VValue;

  @NonNull
  public final TextView tvTypeC1WTitle;

  @NonNull
  public final TextView tvTypeC1WValue;

  @NonNull
  public final TextView tvTypeC2;

  @NonNull
  public final TextView tvTypeC2ITitle;

  @NonNull
  public final TextView tvTypeC2IValue;

  @NonNull
  public final TextView tvTypeC2ProtocolTitle;

  @NonNull
  public final TextView tvTypeC2ProtocolValue;

  @NonNull
  public final TextView tvTypeC2State;

  @NonNull
  public final TextView tvTypeC2VTitle;

  @NonNull
  public final TextView tvTypeC2VValue;

  @NonNull
  public final TextView tvTypeC2WTitle;

  @NonNull
  public final TextView tvTypeC2WValue;

  /**
   * The wireless charging row has a Switch and a State text but no Title/Value pairs, unlike the
   * TypeC rows.
   */
  @NonNull
  public final TextView tvWirelessChargingState;

  @NonNull
  public final TextView tvWirelessChargingSwitch;

  /**
   * The order of the view parameters is the contract with the subclass, which passes its cast
   * slots by position. _localFieldCount goes to ViewDataBinding to size its observed-field
   * tracking, and the shown subclass passes 0.
   */
  protected ActivityPb51ControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBatteryInformationArrow, ImageView imvBleState, ImageView imvCharging,
      ImageView imvChargingModeArrow, ImageView imvLoading, ImageView imvPb51,
      ImageView imvScreenStyleArrow, ImageView imvTypeC1Arrow, ImageView imvWirelessChargingArrow,
      ConstraintLayout layoutBatteryInformation, ConstraintLayout layoutBleConnect,
      ConstraintLayout layoutChargingMode, ConstraintLayout layoutControl,
      ConstraintLayout layoutDeviceBattery, ConstraintLayout layoutDeviceState,
      ConstraintLayout layoutScreenStyle, ConstraintLayout layoutTypeC1,
      ConstraintLayout layoutTypeC2, ConstraintLayout layoutWirelessCharging, View mask1,
      ProgressBar progressBattery, TitleBar titleBar, TextView tvBatteryInformation,
      TextView tvBatteryInformationState, TextView tvBatteryLevel, TextView tvBleConnect,
      TextView tvBleConnectState, TextView tvChargingMode, TextView tvChargingModeState,
      TextView tvScreenStyle, TextView tvScreenStyleState, TextView tvTypeC1,
      TextView tvTypeC1ITitle, TextView tvTypeC1IValue, TextView tvTypeC1ProtocolTitle,
      TextView tvTypeC1ProtocolValue, TextView tvTypeC1State, TextView tvTypeC1VTitle,
      TextView tvTypeC1VValue, TextView tvTypeC1WTitle, TextView tvTypeC1WValue, TextView tvTypeC2,
      TextView tvTypeC2ITitle, TextView tvTypeC2IValue, TextView tvTypeC2ProtocolTitle,
      TextView tvTypeC2ProtocolValue, TextView tvTypeC2State, TextView tvTypeC2VTitle,
      TextView tvTypeC2VValue, TextView tvTypeC2WTitle, TextView tvTypeC2WValue,
      TextView tvWirelessChargingState, TextView tvWirelessChargingSwitch) {
    // Java requires the super call to run first. After it, each field is set once from the
    // parameter of the same name and never changes, because all fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBatteryInformationArrow = imvBatteryInformationArrow;
    this.imvBleState = imvBleState;
    this.imvCharging = imvCharging;
    this.imvChargingModeArrow = imvChargingModeArrow;
    this.imvLoading = imvLoading;
    this.imvPb51 = imvPb51;
    this.imvScreenStyleArrow = imvScreenStyleArrow;
    this.imvTypeC1Arrow = imvTypeC1Arrow;
    this.imvWirelessChargingArrow = imvWirelessChargingArrow;
    this.layoutBatteryInformation = layoutBatteryInformation;
    this.layoutBleConnect = layoutBleConnect;
    this.layoutChargingMode = layoutChargingMode;
    this.layoutControl = layoutControl;
    this.layoutDeviceBattery = layoutDeviceBattery;
    this.layoutDeviceState = layoutDeviceState;
    this.layoutScreenStyle = layoutScreenStyle;
    this.layoutTypeC1 = layoutTypeC1;
    this.layoutTypeC2 = layoutTypeC2;
    this.layoutWirelessCharging = layoutWirelessCharging;
    this.mask1 = mask1;
    this.progressBattery = progressBattery;
    this.titleBar = titleBar;
    this.tvBatteryInformation = tvBatteryInformation;
    this.tvBatteryInformationState = tvBatteryInformationState;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvBleConnect = tvBleConnect;
    this.tvBleConnectState = tvBleConnectState;
    this.tvChargingMode = tvChargingMode;
    this.tvChargingModeState = tvChargingModeState;
    this.tvScreenStyle = tvScreenStyle;
    this.tvScreenStyleState = tvScreenStyleState;
    this.tvTypeC1 = tvTypeC1;
    this.tvTypeC1ITitle = tvTypeC1ITitle;
    this.tvTypeC1IValue = tvTypeC1IValue;
    this.tvTypeC1ProtocolTitle = tvTypeC1ProtocolTitle;
    this.tvTypeC1ProtocolValue = tvTypeC1ProtocolValue;
    this.tvTypeC1State = tvTypeC1State;
    this.tvTypeC1VTitle = tvTypeC1VTitle;
    this.tvTypeC1VValue = tvTypeC1VValue;
    this.tvTypeC1WTitle = tvTypeC1WTitle;
    this.tvTypeC1WValue = tvTypeC1WValue;
    this.tvTypeC2 = tvTypeC2;
    this.tvTypeC2ITitle = tvTypeC2ITitle;
    this.tvTypeC2IValue = tvTypeC2IValue;
    this.tvTypeC2ProtocolTitle = tvTypeC2ProtocolTitle;
    this.tvTypeC2ProtocolValue = tvTypeC2ProtocolValue;
    this.tvTypeC2State = tvTypeC2State;
    this.tvTypeC2VTitle = tvTypeC2VTitle;
    this.tvTypeC2VValue = tvTypeC2VValue;
    this.tvTypeC2WTitle = tvTypeC2WTitle;
    this.tvTypeC2WValue = tvTypeC2WValue;
    this.tvWirelessChargingState = tvWirelessChargingState;
    this.tvWirelessChargingSwitch = tvWirelessChargingSwitch;
  }

  @NonNull
  public static ActivityPb51ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the deprecated overload below with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPb51ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated hierarchy is added to root. With it false, a non-null
    // root only supplies layout parameters, as LayoutInflater does. inflateInternal returns the
    // binding made for the layout, typed by the generic argument.
    return ViewDataBinding.<ActivityPb51ControlBinding>inflateInternal(inflater, R.layout.activity_pb_51_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPb51ControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent layout parameters until it is
    // attached somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPb51ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which is the parentless form of the four-argument overload.
    return ViewDataBinding.<ActivityPb51ControlBinding>inflateInternal(inflater, R.layout.activity_pb_51_control, null, false, component);
  }

  @NonNull
  public static ActivityPb51ControlBinding bind(@NonNull View view) {
    // Expects a view already inflated from activity_pb_51_control and returns its binding, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPb51ControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding produces for this layout id is an
    // ActivityPb51ControlBinding.
    return (ActivityPb51ControlBinding)bind(component, view, R.layout.activity_pb_51_control);
  }
}
