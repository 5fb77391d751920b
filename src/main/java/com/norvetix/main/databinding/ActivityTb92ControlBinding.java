/*
 * Abstract data-binding holder for activity_tb_92_control that exposes many views in final fields
 * and one bindable variable, mViewModel, of type Tb92ControlViewModel. Subclasses pass every view
 * through the protected constructor and must implement setViewModel; getViewModel returns whatever
 * was last stored in mViewModel. All the static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_tb_92_control. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.CircularProgressBar;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tb92.viewmodel.Tb92ControlViewModel;

public abstract class ActivityTb92ControlBinding extends ViewDataBinding {
  /**
   * CheckBox views expose their state through isChecked and setOnCheckedChangeListener.
   */
  @NonNull
  public final CheckBox cbDeepClean;

  @NonNull
  public final CheckBox cbOnOff;

  @NonNull
  public final ImageView imvCharging;

  @NonNull
  public final ImageView imvDeepCleanHelp;

  @NonNull
  public final ImageView imvLoading;

  @NonNull
  public final ImageView imvOne;

  @NonNull
  public final ImageView imvOverpressureOptionArrow;

  @NonNull
  public final ImageView imvPressureMonitor;

  @NonNull
  public final ImageView imvTb;

  @NonNull
  public final ImageView imvTbGear;

  @NonNull
  public final ImageView imvThree;

  @NonNull
  public final ImageView imvTwo;

  @NonNull
  public final ImageView imvUsefulOptionArrow;

  @NonNull
  public final ConstraintLayout layoutBleConnect;

  /**
   * The Bg fields are typed as plain View and sit beside ConstraintLayout fields with matching
   * names. Only View methods are available on them without a cast.
   */
  @NonNull
  public final View layoutBleConnectBg;

  @NonNull
  public final ConstraintLayout layoutDeviceBattery;

  @NonNull
  public final ConstraintLayout layoutMode;

  @NonNull
  public final ConstraintLayout layoutOverpressureOption;

  @NonNull
  public final View layoutOverpressureOptionBg;

  @NonNull
  public final View layoutTbCleanBg;

  @NonNull
  public final ConstraintLayout layoutTbDeepClean;

  @NonNull
  public final ConstraintLayout layoutTbMode;

  @NonNull
  public final View layoutTbModeBg;

  @NonNull
  public final ConstraintLayout layoutTbRecord;

  @NonNull
  public final View layoutTbRecordBg;

  @NonNull
  public final ConstraintLayout layoutTbUseTime;

  @NonNull
  public final View layoutTbUseTimeBg;

  @NonNull
  public final ConstraintLayout layoutUsefulFunctions;

  @NonNull
  public final View layoutUsefulFunctionsBg;

  /**
   * mask1, mask2 and maskDeepClean are FrameLayouts, so each can stack children over one another.
   */
  @NonNull
  public final FrameLayout mask1;

  @NonNull
  public final FrameLayout mask2;

  @NonNull
  public final FrameLayout maskDeepClean;

  /**
   * progressBattery is a platform ProgressBar, while progressUseTime below is the framework's
   * CircularProgressBar, so their APIs differ.
   */
  @NonNull
  public final ProgressBar progressBattery;

  @NonNull
  public final CircularProgressBar progressUseTime;

  /**
   * Uses DslTabLayout from the angcyo tablayout library rather than a platform tab widget.
   */
  @NonNull
  public final DslTabLayout tabMode;

  /**
   * An ImageView stored under the name test, like the other views.
   */
  @NonNull
  public final ImageView test;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvBleConnect;

  @NonNull
  public final TextView tvBleConnectState;

  @NonNull
  public final TextView tvHdGear;

  @NonNull
  public final TextView tvLastUseTime;

  @NonNull
  public final TextView tvLastUseTimeHelp;

  @NonNull
  public final TextView tvOverpressureState;

  @NonNull
  public final TextView tvTbDeepClean;

  @NonNull
  public final TextView tvTbGear;

  @NonNull
  public final TextView tvTbGearDesc;

  @NonNull
  public final TextView tvTbRecord;

  @NonNull
  public final TextView tvTbStrength;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvUseTimeTitle;

  @NonNull
  public final TextView tvUsefulOptionState;

  @Bindable
  protected Tb92ControlViewModel mViewModel;

  /**
   * Arguments must come in exactly this order. Many share a type, with fifteen TextViews and
   * eleven ImageViews, so a swapped pair would compile but bind the wrong views.
   */
  protected ActivityTb92ControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDeepClean, CheckBox cbOnOff, ImageView imvCharging, ImageView imvDeepCleanHelp,
      ImageView imvLoading, ImageView imvOne, ImageView imvOverpressureOptionArrow,
      ImageView imvPressureMonitor, ImageView imvTb, ImageView imvTbGear, ImageView imvThree,
      ImageView imvTwo, ImageView imvUsefulOptionArrow, ConstraintLayout layoutBleConnect,
      View layoutBleConnectBg, ConstraintLayout layoutDeviceBattery, ConstraintLayout layoutMode,
      ConstraintLayout layoutOverpressureOption, View layoutOverpressureOptionBg,
      View layoutTbCleanBg, ConstraintLayout layoutTbDeepClean, ConstraintLayout layoutTbMode,
      View layoutTbModeBg, ConstraintLayout layoutTbRecord, View layoutTbRecordBg,
      ConstraintLayout layoutTbUseTime, View layoutTbUseTimeBg,
      ConstraintLayout layoutUsefulFunctions, View layoutUsefulFunctionsBg, FrameLayout mask1,
      FrameLayout mask2, FrameLayout maskDeepClean, ProgressBar progressBattery,
      CircularProgressBar progressUseTime, DslTabLayout tabMode, ImageView test, TitleBar titleBar,
      TextView tvBatteryLevel, TextView tvBleConnect, TextView tvBleConnectState, TextView tvHdGear,
      TextView tvLastUseTime, TextView tvLastUseTimeHelp, TextView tvOverpressureState,
      TextView tvTbDeepClean, TextView tvTbGear, TextView tvTbGearDesc, TextView tvTbRecord,
      TextView tvTbStrength, TextView tvUseTime, TextView tvUseTimeTitle,
      TextView tvUsefulOptionState) {
    // The base class must be set up before the fields are assigned. _localFieldCount tells it how
    // many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDeepClean = cbDeepClean;
    this.cbOnOff = cbOnOff;
    this.imvCharging = imvCharging;
    this.imvDeepCleanHelp = imvDeepCleanHelp;
    this.imvLoading = imvLoading;
    this.imvOne = imvOne;
    this.imvOverpressureOptionArrow = imvOverpressureOptionArrow;
    this.imvPressureMonitor = imvPressureMonitor;
    this.imvTb = imvTb;
    this.imvTbGear = imvTbGear;
    this.imvThree = imvThree;
    this.imvTwo = imvTwo;
    this.imvUsefulOptionArrow = imvUsefulOptionArrow;
    this.layoutBleConnect = layoutBleConnect;
    this.layoutBleConnectBg = layoutBleConnectBg;
    this.layoutDeviceBattery = layoutDeviceBattery;
    this.layoutMode = layoutMode;
    this.layoutOverpressureOption = layoutOverpressureOption;
    this.layoutOverpressureOptionBg = layoutOverpressureOptionBg;
    this.layoutTbCleanBg = layoutTbCleanBg;
    this.layoutTbDeepClean = layoutTbDeepClean;
    this.layoutTbMode = layoutTbMode;
    this.layoutTbModeBg = layoutTbModeBg;
    this.layoutTbRecord = layoutTbRecord;
    this.layoutTbRecordBg = layoutTbRecordBg;
    this.layoutTbUseTime = layoutTbUseTime;
    this.layoutTbUseTimeBg = layoutTbUseTimeBg;
    this.layoutUsefulFunctions = layoutUsefulFunctions;
    this.layoutUsefulFunctionsBg = layoutUsefulFunctionsBg;
    this.mask1 = mask1;
    this.mask2 = mask2;
    this.maskDeepClean = maskDeepClean;
    this.progressBattery = progressBattery;
    this.progressUseTime = progressUseTime;
    this.tabMode = tabMode;
    this.test = test;
    this.titleBar = titleBar;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvBleConnect = tvBleConnect;
    this.tvBleConnectState = tvBleConnectState;
    this.tvHdGear = tvHdGear;
    this.tvLastUseTime = tvLastUseTime;
    this.tvLastUseTimeHelp = tvLastUseTimeHelp;
    this.tvOverpressureState = tvOverpressureState;
    this.tvTbDeepClean = tvTbDeepClean;
    this.tvTbGear = tvTbGear;
    this.tvTbGearDesc = tvTbGearDesc;
    this.tvTbRecord = tvTbRecord;
    this.tvTbStrength = tvTbStrength;
    this.tvUseTime = tvUseTime;
    this.tvUseTimeTitle = tvUseTimeTitle;
    this.tvUsefulOptionState = tvUsefulOptionState;
  }

  /**
   * The implementation decides how storing the view model triggers a rebind. A null argument is
   * allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable Tb92ControlViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a view model.
   */
  @Nullable
  public Tb92ControlViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root, so root must then be non-null.
   */
  @NonNull
  public static ActivityTb92ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component, which may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityTb92ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTb92ControlBinding>inflateInternal(inflater, R.layout.activity_tb_92_control, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to the hierarchy.
   */
  @NonNull
  public static ActivityTb92ControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTb92ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent and attach flag are fixed to null and false here.
    return ViewDataBinding.<ActivityTb92ControlBinding>inflateInternal(inflater, R.layout.activity_tb_92_control, null, false, component);
  }

  /**
   * The view should be the root of an activity_tb_92_control layout, because the lookup is keyed
   * on that layout id.
   */
  public static ActivityTb92ControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTb92ControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type. No view model is set here, so getViewModel stays
    // null until setViewModel is called.
    return (ActivityTb92ControlBinding)bind(component, view, R.layout.activity_tb_92_control);
  }
}
