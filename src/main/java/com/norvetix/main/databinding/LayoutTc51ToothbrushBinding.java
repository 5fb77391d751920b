/*
 * Holds typed references to the views of the layout_tc_51_toothbrush layout, plus one bindable
 * Tc51ControlViewModel. Static factories either inflate that layout or attach to a view that is
 * already inflated. Each overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(), and that sibling reaches ViewDataBinding.inflateInternal
 * or bind with the layout id. The protected constructor only stores the views it is handed. The
 * view model is written through the abstract setViewModel and read back from the protected
 * mViewModel field.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tc51.viewmodel.Tc51ControlViewModel;

/**
 * Abstract because setViewModel has no body here, so every usable instance is a concrete subclass.
 * Callers obtain one through inflate or bind, not through the protected constructor.
 */
public abstract class LayoutTc51ToothbrushBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbChildLock;

  @NonNull
  public final CheckBox cbLowFrequency;

  /**
   * Typed as plain View, so only View methods are reachable without a cast; the same holds for
   * dividerParams2 and mask1.
   */
  @NonNull
  public final View dividerParams1;

  @NonNull
  public final View dividerParams2;

  @NonNull
  public final ImageView imvAngle;

  @NonNull
  public final ImageView imvBleState;

  @NonNull
  public final ImageView imvBrushHeadReset;

  @NonNull
  public final ImageView imvCharging;

  @NonNull
  public final ImageView imvChildLockHelp;

  @NonNull
  public final ImageView imvFrequencyHigh;

  @NonNull
  public final ImageView imvFrequencyLow;

  @NonNull
  public final ImageView imvHabitHelp;

  @NonNull
  public final ImageView imvHighFrequencyHelp;

  @NonNull
  public final ImageView imvLoading;

  @NonNull
  public final ImageView imvLowFrequencyHelp;

  @NonNull
  public final ImageView imvModeHelp;

  @NonNull
  public final ImageView imvPressureOptionArrow;

  @NonNull
  public final ImageView imvSpeed;

  @NonNull
  public final ImageView imvTbBrushHead;

  @NonNull
  public final ImageView imvTbBrushHeadWarning;

  @NonNull
  public final ImageView imvTbModeArrow;

  @NonNull
  public final ImageView imvTbRecordArrow;

  @NonNull
  public final ImageView imvTbSwitch;

  @NonNull
  public final ImageView imvToothBrush;

  @NonNull
  public final ImageView imvUseTimeArrow;

  @NonNull
  public final ImageView imvUsefulOptionHelp;

  @NonNull
  public final ImageView imvVibration;

  /**
   * The layout containers use two different types, ConstraintLayout and LinearLayout. Casting one
   * to the other's type, or assuming LayoutParams of the wrong parent class, fails at runtime.
   */
  @NonNull
  public final ConstraintLayout layoutBleConnect;

  @NonNull
  public final LinearLayout layoutBrushHead;

  @NonNull
  public final ConstraintLayout layoutBrushHeadState;

  @NonNull
  public final ConstraintLayout layoutBrushTime;

  @NonNull
  public final ConstraintLayout layoutChildLock;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final LinearLayout layoutControlContent1;

  @NonNull
  public final LinearLayout layoutControlContent2;

  @NonNull
  public final ConstraintLayout layoutControlMask;

  @NonNull
  public final ConstraintLayout layoutDeviceBattery;

  @NonNull
  public final ConstraintLayout layoutDeviceParams;

  @NonNull
  public final ConstraintLayout layoutDeviceState;

  @NonNull
  public final ConstraintLayout layoutHighFrequency;

  @NonNull
  public final ConstraintLayout layoutLowFrequency;

  @NonNull
  public final ConstraintLayout layoutLowPressure;

  @NonNull
  public final ConstraintLayout layoutLowPressureTimer;

  @NonNull
  public final ConstraintLayout layoutOverpressure;

  @NonNull
  public final ConstraintLayout layoutOverpressureOption;

  @NonNull
  public final ConstraintLayout layoutPressureOpen;

  @NonNull
  public final ConstraintLayout layoutSleepProtect;

  @NonNull
  public final ConstraintLayout layoutSpin;

  /**
   * Despite its layout prefix this field is a TextView, not a container, so text methods apply and
   * child views cannot be added to it.
   */
  @NonNull
  public final TextView layoutSpinTitle;

  @NonNull
  public final ConstraintLayout layoutTbMode;

  @NonNull
  public final ConstraintLayout layoutTbReport;

  @NonNull
  public final LinearLayout layoutUsefulOption;

  @NonNull
  public final ConstraintLayout layoutVibrationWarning;

  @NonNull
  public final View mask1;

  /**
   * progressBattery and progressBrushHead are platform ProgressBar instances, so their values are
   * bounded by each bar's own min and max.
   */
  @NonNull
  public final ProgressBar progressBattery;

  @NonNull
  public final ProgressBar progressBrushHead;

  /**
   * Typed as the project's IndicatorSeekBar from the framework package, which makes that class's
   * own API callable without a cast.
   */
  @NonNull
  public final IndicatorSeekBar seekFrequency;

  /**
   * Eleven Switch fields follow. They share one type, so the compiler cannot catch two of them
   * being swapped in the constructor call.
   */
  @NonNull
  public final Switch switchBrushHead;

  @NonNull
  public final Switch switchChildLock;

  @NonNull
  public final Switch switchHighFrequency;

  @NonNull
  public final Switch switchLowFrequency;

  @NonNull
  public final Switch switchLowPressure;

  @NonNull
  public final Switch switchLowPressureTimer;

  @NonNull
  public final Switch switchOverpressure;

  @NonNull
  public final Switch switchPressureOpen;

  @NonNull
  public final Switch switchSleepProtect;

  @NonNull
  public final Switch switchSpin;

  @NonNull
  public final Switch switchVibrationWarning;

  @NonNull
  public final TextView tvAngleDesc;

  @NonNull
  public final TextView tvAngleLevel;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvBleConnect;

  @NonNull
  public final TextView tvBleConnectState;

  @NonNull
  public final TextView tvBrushHeadCount;

  @NonNull
  public final TextView tvBrushHeadTip;

  @NonNull
  public final TextView tvBrushHeadTitle;

  @NonNull
  public final TextView tvChildLockTitle;

  @NonNull
  public final TextView tvHabitTitle;

  @NonNull
  public final TextView tvHighFrequencyTitle;

  @NonNull
  public final TextView tvLastUseTime;

  @NonNull
  public final TextView tvLowFrequencyTitle;

  @NonNull
  public final TextView tvModeTitle;

  @NonNull
  public final TextView tvPressureState;

  @NonNull
  public final TextView tvSpeedDesc;

  @NonNull
  public final TextView tvSpeedLevel;

  @NonNull
  public final TextView tvSpinTip;

  @NonNull
  public final TextView tvTbMode;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvUsefulOptionTitle;

  @NonNull
  public final TextView tvVibrationDesc;

  @NonNull
  public final TextView tvVibrationLevel;

  @Bindable
  protected Tc51ControlViewModel mViewModel;

  /**
   * The arguments arrive in the same order as the field declarations. Many neighbours share a
   * type, such as the ImageViews, Switches and TextViews, so a call that lists two of them in the
   * wrong order still compiles but wires the wrong views to the fields. _localFieldCount is handed
   * straight to ViewDataBinding.
   */
  protected LayoutTc51ToothbrushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbChildLock, CheckBox cbLowFrequency, View dividerParams1, View dividerParams2,
      ImageView imvAngle, ImageView imvBleState, ImageView imvBrushHeadReset, ImageView imvCharging,
      ImageView imvChildLockHelp, ImageView imvFrequencyHigh, ImageView imvFrequencyLow,
      ImageView imvHabitHelp, ImageView imvHighFrequencyHelp, ImageView imvLoading,
      ImageView imvLowFrequencyHelp, ImageView imvModeHelp, ImageView imvPressureOptionArrow,
      ImageView imvSpeed, ImageView imvTbBrushHead, ImageView imvTbBrushHeadWarning,
      ImageView imvTbModeArrow, ImageView imvTbRecordArrow, ImageView imvTbSwitch,
      ImageView imvToothBrush, ImageView imvUseTimeArrow, ImageView imvUsefulOptionHelp,
      ImageView imvVibration, ConstraintLayout layoutBleConnect, LinearLayout layoutBrushHead,
      ConstraintLayout layoutBrushHeadState, ConstraintLayout layoutBrushTime,
      ConstraintLayout layoutChildLock, ConstraintLayout layoutContent, ConstraintLayout layoutControl,
      LinearLayout layoutControlContent1, LinearLayout layoutControlContent2,
      ConstraintLayout layoutControlMask, ConstraintLayout layoutDeviceBattery,
      ConstraintLayout layoutDeviceParams, ConstraintLayout layoutDeviceState,
      ConstraintLayout layoutHighFrequency, ConstraintLayout layoutLowFrequency,
      ConstraintLayout layoutLowPressure, ConstraintLayout layoutLowPressureTimer,
      ConstraintLayout layoutOverpressure, ConstraintLayout layoutOverpressureOption,
      ConstraintLayout layoutPressureOpen, ConstraintLayout layoutSleepProtect,
      ConstraintLayout layoutSpin, TextView layoutSpinTitle, ConstraintLayout layoutTbMode,
      ConstraintLayout layoutTbReport, LinearLayout layoutUsefulOption,
      ConstraintLayout layoutVibrationWarning, View mask1, ProgressBar progressBattery,
      ProgressBar progressBrushHead, IndicatorSeekBar seekFrequency, Switch switchBrushHead,
      Switch switchChildLock, Switch switchHighFrequency, Switch switchLowFrequency,
      Switch switchLowPressure, Switch switchLowPressureTimer, Switch switchOverpressure,
      Switch switchPressureOpen, Switch switchSleepProtect, Switch switchSpin,
      Switch switchVibrationWarning, TextView tvAngleDesc, TextView tvAngleLevel,
      TextView tvBatteryLevel, TextView tvBleConnect, TextView tvBleConnectState,
      TextView tvBrushHeadCount, TextView tvBrushHeadTip, TextView tvBrushHeadTitle,
      TextView tvChildLockTitle, TextView tvHabitTitle, TextView tvHighFrequencyTitle,
      TextView tvLastUseTime, TextView tvLowFrequencyTitle, TextView tvModeTitle,
      TextView tvPressureState, TextView tvSpeedDesc, TextView tvSpeedLevel, TextView tvSpinTip,
      TextView tvTbMode, TextView tvUseTime, TextView tvUsefulOptionTitle, TextView tvVibrationDesc,
      TextView tvVibrationLevel) {
    // The superclass constructor must run first, which Java requires. It receives the binding
    // component, the root view and the local field count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain field assignments with no checks. Whatever the caller passes, including null despite
    // the @NonNull marks, ends up in the field unchanged.
    this.cbChildLock = cbChildLock;
    this.cbLowFrequency = cbLowFrequency;
    this.dividerParams1 = dividerParams1;
    this.dividerParams2 = dividerParams2;
    this.imvAngle = imvAngle;
    this.imvBleState = imvBleState;
    this.imvBrushHeadReset = imvBrushHeadReset;
    this.imvCharging = imvCharging;
    this.imvChildLockHelp = imvChildLockHelp;
    this.imvFrequencyHigh = imvFrequencyHigh;
    this.imvFrequencyLow = imvFrequencyLow;
    this.imvHabitHelp = imvHabitHelp;
    this.imvHighFrequencyHelp = imvHighFrequencyHelp;
    this.imvLoading = imvLoading;
    this.imvLowFrequencyHelp = imvLowFrequencyHelp;
    this.imvModeHelp = imvModeHelp;
    this.imvPressureOptionArrow = imvPressureOptionArrow;
    this.imvSpeed = imvSpeed;
    this.imvTbBrushHead = imvTbBrushHead;
    this.imvTbBrushHeadWarning = imvTbBrushHeadWarning;
    this.imvTbModeArrow = imvTbModeArrow;
    this.imvTbRecordArrow = imvTbRecordArrow;
    this.imvTbSwitch = imvTbSwitch;
    this.imvToothBrush = imvToothBrush;
    this.imvUseTimeArrow = imvUseTimeArrow;
    this.imvUsefulOptionHelp = imvUsefulOptionHelp;
    this.imvVibration = imvVibration;
    this.layoutBleConnect = layoutBleConnect;
    this.layoutBrushHead = layoutBrushHead;
    this.layoutBrushHeadState = layoutBrushHeadState;
    this.layoutBrushTime = layoutBrushTime;
    this.layoutChildLock = layoutChildLock;
    this.layoutContent = layoutContent;
    this.layoutControl = layoutControl;
    this.layoutControlContent1 = layoutControlContent1;
    this.layoutControlContent2 = layoutControlContent2;
    this.layoutControlMask = layoutControlMask;
    this.layoutDeviceBattery = layoutDeviceBattery;
    this.layoutDeviceParams = layoutDeviceParams;
    this.layoutDeviceState = layoutDeviceState;
    this.layoutHighFrequency = layoutHighFrequency;
    this.layoutLowFrequency = layoutLowFrequency;
    this.layoutLowPressure = layoutLowPressure;
    this.layoutLowPressureTimer = layoutLowPressureTimer;
    this.layoutOverpressure = layoutOverpressure;
    this.layoutOverpressureOption = layoutOverpressureOption;
    this.layoutPressureOpen = layoutPressureOpen;
    this.layoutSleepProtect = layoutSleepProtect;
    this.layoutSpin = layoutSpin;
    this.layoutSpinTitle = layoutSpinTitle;
    this.layoutTbMode = layoutTbMode;
    this.layoutTbReport = layoutTbReport;
    this.layoutUsefulOption = layoutUsefulOption;
    this.layoutVibrationWarning = layoutVibrationWarning;
    this.mask1 = mask1;
    this.progressBattery = progressBattery;
    this.progressBrushHead = progressBrushHead;
    this.seekFrequency = seekFrequency;
    this.switchBrushHead = switchBrushHead;
    this.switchChildLock = switchChildLock;
    this.switchHighFrequency = switchHighFrequency;
    this.switchLowFrequency = switchLowFrequency;
    this.switchLowPressure = switchLowPressure;
    this.switchLowPressureTimer = switchLowPressureTimer;
    this.switchOverpressure = switchOverpressure;
    this.switchPressureOpen = switchPressureOpen;
    this.switchSleepProtect = switchSleepProtect;
    this.switchSpin = switchSpin;
    this.switchVibrationWarning = switchVibrationWarning;
    this.tvAngleDesc = tvAngleDesc;
    this.tvAngleLevel = tvAngleLevel;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvBleConnect = tvBleConnect;
    this.tvBleConnectState = tvBleConnectState;
    this.tvBrushHeadCount = tvBrushHeadCount;
    this.tvBrushHeadTip = tvBrushHeadTip;
    this.tvBrushHeadTitle = tvBrushHeadTitle;
    this.tvChildLockTitle = tvChildLockTitle;
    this.tvHabitTitle = tvHabitTitle;
    this.tvHighFrequencyTitle = tvHighFrequencyTitle;
    this.tvLastUseTime = tvLastUseTime;
    this.tvLowFrequencyTitle = tvLowFrequencyTitle;
    this.tvModeTitle = tvModeTitle;
    this.tvPressureState = tvPressureState;
    this.tvSpeedDesc = tvSpeedDesc;
    this.tvSpeedLevel = tvSpeedLevel;
    this.tvSpinTip = tvSpinTip;
    this.tvTbMode = tvTbMode;
    this.tvUseTime = tvUseTime;
    this.tvUsefulOptionTitle = tvUsefulOptionTitle;
    this.tvVibrationDesc = tvVibrationDesc;
    this.tvVibrationLevel = tvVibrationLevel;
  }

  /**
   * Null is accepted per the annotation. The concrete subclass decides how the value is stored in
   * mViewModel and how it reaches the views.
   */
  public abstract void setViewModel(@Nullable Tc51ControlViewModel viewModel);

  @Nullable
  public Tc51ControlViewModel getViewModel() {
    // Returns the stored field directly, with no copy and no fallback, so the result can be null.
    return mViewModel;
  }

  /**
   * The root supplies layout parameters for the inflated tree. attachToRoot true adds the tree to
   * that root as well, and a null root applies neither.
   */
  @NonNull
  public static LayoutTc51ToothbrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the library's default component, so
    // callers need not pick a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet the non-deprecated three-argument overload above still routes through
   * it. Removing it would therefore break that overload too.
   */
  @NonNull
  @Deprecated
  public static LayoutTc51ToothbrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return type to this class.
    // R.layout.layout_tc_51_toothbrush tells the library which layout to inflate, and the
    // component may be null.
    return ViewDataBinding.<LayoutTc51ToothbrushBinding>inflateInternal(inflater, R.layout.layout_tc_51_toothbrush, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated tree gets no layout parameters from a container and stays
   * detached. The caller must add binding.getRoot() to a parent itself.
   */
  @NonNull
  public static LayoutTc51ToothbrushBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, in the same way as the three-argument inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like its four-argument sibling, but still the only path the single-argument inflate
   * uses.
   */
  @NonNull
  @Deprecated
  public static LayoutTc51ToothbrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, which matches the detached result described
    // for the single-argument inflate.
    return ViewDataBinding.<LayoutTc51ToothbrushBinding>inflateInternal(inflater, R.layout.layout_tc_51_toothbrush, null, false, component);
  }

  /**
   * For a view tree that has already been inflated, for example by a fragment or adapter, the view
   * passed in should be the root of the layout_tc_51_toothbrush layout.
   */
  @NonNull
  public static LayoutTc51ToothbrushBinding bind(@NonNull View view) {
    // Uses the default component, in the same way as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet every call to bind(View) ends up here.
   */
  @NonNull
  @Deprecated
  public static LayoutTc51ToothbrushBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, so the result is cast to this class. The
    // layout id passed along is the same one the inflate paths use.
    return (LayoutTc51ToothbrushBinding)bind(component, view, R.layout.layout_tc_51_toothbrush);
  }
}
