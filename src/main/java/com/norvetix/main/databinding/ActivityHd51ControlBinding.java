/*
 * Declares the data-binding holder for the activity_hd_51_control layout, with one final field for
 * each view that has an ID and one bindable view model. The constructor receives every view
 * already located, stores them, and passes the root and observable-field count to ViewDataBinding.
 * inflate and bind work only through DataBindingUtil and ViewDataBinding, which choose the
 * concrete subclass from the layout ID. The class is abstract, so setViewModel's behaviour belongs
 * to that subclass. Code that reads getViewModel before any setViewModel call gets null.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel;

/**
 * Holders are obtained through the static inflate and bind methods, not by calling the constructor
 * directly.
 */
public abstract class ActivityHd51ControlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout controlContentLayout;

  @NonNull
  public final ImageView imvChildLock;

  @NonNull
  public final ImageView imvHd;

  @NonNull
  public final ImageView imvHdCycle;

  @NonNull
  public final ImageView imvHdCycleAnime;

  @NonNull
  public final ImageView imvHdCycleBackCover;

  @NonNull
  public final ImageView imvLoading;

  @NonNull
  public final ConstraintLayout layoutBleConnect;

  @NonNull
  public final ConstraintLayout layoutChildLock;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final ConstraintLayout layoutControlTitle;

  @NonNull
  public final ConstraintLayout layoutCycleSetting;

  @NonNull
  public final RelativeLayout layoutCycleTempCold;

  @NonNull
  public final RelativeLayout layoutCycleTempColdTime;

  @NonNull
  public final RelativeLayout layoutCycleTempHot;

  @NonNull
  public final RelativeLayout layoutCycleTempHotTime;

  @NonNull
  public final ConstraintLayout layoutHdCycleAnime;

  @NonNull
  public final ConstraintLayout layoutHdState;

  @NonNull
  public final ConstraintLayout layoutSmartModeState;

  @NonNull
  public final ConstraintLayout layoutWindSpeed;

  @NonNull
  public final ConstraintLayout layoutWindTemp;

  @NonNull
  public final ConstraintLayout layoutWindTempCold;

  /**
   * A FrameLayout kept as its own field so code can reach it directly by the name mask.
   */
  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as a plain View, so only generic View operations are available on it.
   */
  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView tvBleConnect;

  @NonNull
  public final TextView tvBleConnectState;

  @NonNull
  public final TextView tvChildLock;

  @NonNull
  public final TextView tvCycleTempCold;

  @NonNull
  public final TextView tvCycleTempColdState;

  @NonNull
  public final TextView tvCycleTempColdTime;

  @NonNull
  public final TextView tvCycleTempHot;

  @NonNull
  public final TextView tvCycleTempHotState;

  @NonNull
  public final TextView tvCycleTempHotTime;

  @NonNull
  public final TextView tvEnterSmartMode;

  @NonNull
  public final TextView tvHdSmartMode;

  @NonNull
  public final TextView tvHdSmartModeState;

  @NonNull
  public final TextView tvHdWindGear;

  @NonNull
  public final TextView tvHdWindSpeedState;

  @NonNull
  public final TextView tvHdWindTemp;

  @NonNull
  public final TextView tvHdWindTempState;

  @NonNull
  public final TextView tvQuitSmartMode;

  @NonNull
  public final TextView tvWindSpeedTitle;

  @NonNull
  public final TextView tvWindTempTitle;

  @NonNull
  public final TextView windSpeedGear1High;

  @NonNull
  public final TextView windSpeedGear1Low;

  /**
   * DslTabLayout comes from the angcyo tablayout library. This tab field and the three others
   * (windSpeedGear2Tab, windTempHotTab, windTempWarmTab) are the only non-platform widgets besides
   * titleBar.
   */
  @NonNull
  public final DslTabLayout windSpeedGear1Tab;

  @NonNull
  public final TextView windSpeedGear1Title;

  @NonNull
  public final TextView windSpeedGear2High;

  @NonNull
  public final TextView windSpeedGear2Low;

  @NonNull
  public final DslTabLayout windSpeedGear2Tab;

  @NonNull
  public final TextView windSpeedGear2Title;

  @NonNull
  public final TextView windTempCold;

  @NonNull
  public final TextView windTempColdTitle;

  @NonNull
  public final TextView windTempHotHigh;

  @NonNull
  public final TextView windTempHotLow;

  @NonNull
  public final TextView windTempHotMiddle;

  @NonNull
  public final DslTabLayout windTempHotTab;

  @NonNull
  public final TextView windTempHotTitle;

  @NonNull
  public final TextView windTempWarmHigh;

  @NonNull
  public final TextView windTempWarmLow;

  @NonNull
  public final TextView windTempWarmMiddle;

  @NonNull
  public final DslTabLayout windTempWarmTab;

  @NonNull
  public final TextView windTempWarmTitle;

  @Bindable
  protected ControlHdViewModel mViewModel;

  /**
   * Protected, so only subclasses create instances. The view parameters arrive in the same order
   * as the fields, and each is stored unchanged.
   */
  protected ActivityHd51ControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout controlContentLayout, ImageView imvChildLock, ImageView imvHd,
      ImageView imvHdCycle, ImageView imvHdCycleAnime, ImageView imvHdCycleBackCover,
      ImageView imvLoading, ConstraintLayout layoutBleConnect, ConstraintLayout layoutChildLock,
      ConstraintLayout layoutControl, ConstraintLayout layoutControlTitle,
      ConstraintLayout layoutCycleSetting, RelativeLayout layoutCycleTempCold,
      RelativeLayout layoutCycleTempColdTime, RelativeLayout layoutCycleTempHot,
      RelativeLayout layoutCycleTempHotTime, ConstraintLayout layoutHdCycleAnime,
      ConstraintLayout layoutHdState, ConstraintLayout layoutSmartModeState,
      ConstraintLayout layoutWindSpeed, ConstraintLayout layoutWindTemp,
      ConstraintLayout layoutWindTempCold, FrameLayout mask, TitleBar titleBar, View titleDivider,
      TextView tvBleConnect, TextView tvBleConnectState, TextView tvChildLock,
      TextView tvCycleTempCold, TextView tvCycleTempColdState, TextView tvCycleTempColdTime,
      TextView tvCycleTempHot, TextView tvCycleTempHotState, TextView tvCycleTempHotTime,
      TextView tvEnterSmartMode, TextView tvHdSmartMode, TextView tvHdSmartModeState,
      TextView tvHdWindGear, TextView tvHdWindSpeedState, TextView tvHdWindTemp,
      TextView tvHdWindTempState, TextView tvQuitSmartMode, TextView tvWindSpeedTitle,
      TextView tvWindTempTitle, TextView windSpeedGear1High, TextView windSpeedGear1Low,
      DslTabLayout windSpeedGear1Tab, TextView windSpeedGear1Title, TextView windSpeedGear2High,
      TextView windSpeedGear2Low, DslTabLayout windSpeedGear2Tab, TextView windSpeedGear2Title,
      TextView windTempCold, TextView windTempColdTitle, TextView windTempHotHigh,
      TextView windTempHotLow, TextView windTempHotMiddle, DslTabLayout windTempHotTab,
      TextView windTempHotTitle, TextView windTempWarmHigh, TextView windTempWarmLow,
      TextView windTempWarmMiddle, DslTabLayout windTempWarmTab, TextView windTempWarmTitle) {
    // _localFieldCount is the number of observable values the binding tracks, and ViewDataBinding
    // sizes its listener storage from it. _bindingComponent may be null when no default component
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.controlContentLayout = controlContentLayout;
    this.imvChildLock = imvChildLock;
    this.imvHd = imvHd;
    this.imvHdCycle = imvHdCycle;
    this.imvHdCycleAnime = imvHdCycleAnime;
    this.imvHdCycleBackCover = imvHdCycleBackCover;
    this.imvLoading = imvLoading;
    this.layoutBleConnect = layoutBleConnect;
    this.layoutChildLock = layoutChildLock;
    this.layoutControl = layoutControl;
    this.layoutControlTitle = layoutControlTitle;
    this.layoutCycleSetting = layoutCycleSetting;
    this.layoutCycleTempCold = layoutCycleTempCold;
    this.layoutCycleTempColdTime = layoutCycleTempColdTime;
    this.layoutCycleTempHot = layoutCycleTempHot;
    this.layoutCycleTempHotTime = layoutCycleTempHotTime;
    this.layoutHdCycleAnime = layoutHdCycleAnime;
    this.layoutHdState = layoutHdState;
    this.layoutSmartModeState = layoutSmartModeState;
    this.layoutWindSpeed = layoutWindSpeed;
    this.layoutWindTemp = layoutWindTemp;
    this.layoutWindTempCold = layoutWindTempCold;
    this.mask = mask;
    this.titleBar = titleBar;
    this.titleDivider = titleDivider;
    this.tvBleConnect = tvBleConnect;
    this.tvBleConnectState = tvBleConnectState;
    this.tvChildLock = tvChildLock;
    this.tvCycleTempCold = tvCycleTempCold;
    this.tvCycleTempColdState = tvCycleTempColdState;
    this.tvCycleTempColdTime = tvCycleTempColdTime;
    this.tvCycleTempHot = tvCycleTempHot;
    this.tvCycleTempHotState = tvCycleTempHotState;
    this.tvCycleTempHotTime = tvCycleTempHotTime;
    this.tvEnterSmartMode = tvEnterSmartMode;
    this.tvHdSmartMode = tvHdSmartMode;
    this.tvHdSmartModeState = tvHdSmartModeState;
    this.tvHdWindGear = tvHdWindGear;
    this.tvHdWindSpeedState = tvHdWindSpeedState;
    this.tvHdWindTemp = tvHdWindTemp;
    this.tvHdWindTempState = tvHdWindTempState;
    this.tvQuitSmartMode = tvQuitSmartMode;
    this.tvWindSpeedTitle = tvWindSpeedTitle;
    this.tvWindTempTitle = tvWindTempTitle;
    this.windSpeedGear1High = windSpeedGear1High;
    this.windSpeedGear1Low = windSpeedGear1Low;
    this.windSpeedGear1Tab = windSpeedGear1Tab;
    this.windSpeedGear1Title = windSpeedGear1Title;
    this.windSpeedGear2High = windSpeedGear2High;
    this.windSpeedGear2Low = windSpeedGear2Low;
    this.windSpeedGear2Tab = windSpeedGear2Tab;
    this.windSpeedGear2Title = windSpeedGear2Title;
    this.windTempCold = windTempCold;
    this.windTempColdTitle = windTempColdTitle;
    this.windTempHotHigh = windTempHotHigh;
    this.windTempHotLow = windTempHotLow;
    this.windTempHotMiddle = windTempHotMiddle;
    this.windTempHotTab = windTempHotTab;
    this.windTempHotTitle = windTempHotTitle;
    this.windTempWarmHigh = windTempWarmHigh;
    this.windTempWarmLow = windTempWarmLow;
    this.windTempWarmMiddle = windTempWarmMiddle;
    this.windTempWarmTab = windTempWarmTab;
    this.windTempWarmTitle = windTempWarmTitle;
  }

  /**
   * Accepts null. What storing or clearing the model triggers is decided by the implementing
   * subclass, not here.
   */
  public abstract void setViewModel(@Nullable ControlHdViewModel viewModel);

  @Nullable
  public ControlHdViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  @NonNull
  public static ActivityHd51ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns null unless a default component was registered
    // with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHd51ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding files, attachToRoot is passed straight through to inflation. The
    // layout ID lets DataBindingUtil pick the binding class to instantiate.
    return ViewDataBinding.<ActivityHd51ControlBinding>inflateInternal(inflater, R.layout.activity_hd_51_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHd51ControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload with no parent, so the root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHd51ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false keep the inflated view unattached and without container layout
    // parameters.
    return ViewDataBinding.<ActivityHd51ControlBinding>inflateInternal(inflater, R.layout.activity_hd_51_control, null, false, component);
  }

  public static ActivityHd51ControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHd51ControlBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast is needed. The layout ID tells it
    // which binding class to build for the given view.
    return (ActivityHd51ControlBinding)bind(component, view, R.layout.activity_hd_51_control);
  }
}
