/*
 * Abstract data binding base for the activity_hd_71_control layout. It exposes the layout's views
 * as public final fields marked non-null, plus a bindable ControlHdViewModel slot. Instances come
 * from the static inflate and bind methods, which pass the layout id to ViewDataBinding and cast
 * the result to this type. A subclass supplies the views to the protected constructor and must
 * implement setViewModel. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(); the ones that take a component are deprecated.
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

public abstract class ActivityHd71ControlBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order of their names, which is also the constructor's
   * parameter order. Many fields share a type, so a swapped argument would compile and silently
   * bind the wrong view.
   */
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

  /**
   * This is a RelativeLayout container, separate from the windSpeedGear2High TextView further
   * down; the two names differ only by the layout prefix.
   */
  @NonNull
  public final RelativeLayout layoutWindSpeedGear2High;

  @NonNull
  public final ConstraintLayout layoutWindTemp;

  @NonNull
  public final ConstraintLayout layoutWindTempCold;

  /**
   * Likewise a RelativeLayout container, separate from the windTempHotHigh TextView.
   */
  @NonNull
  public final RelativeLayout layoutWindTempHotHigh;

  /**
   * Declared as a FrameLayout, so the view passed for it must be of that class.
   */
  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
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

  /**
   * Each of the two speed gear groups has a title, a DslTabLayout and Low, Middle and High
   * TextViews. The hot and warm temperature groups follow the same shape, while cold is a single
   * windTempCold TextView next to its title.
   */
  @NonNull
  public final TextView windSpeedGear1High;

  @NonNull
  public final TextView windSpeedGear1Low;

  @NonNull
  public final TextView windSpeedGear1Middle;

  @NonNull
  public final DslTabLayout windSpeedGear1Tab;

  @NonNull
  public final TextView windSpeedGear1Title;

  @NonNull
  public final TextView windSpeedGear2High;

  @NonNull
  public final TextView windSpeedGear2Low;

  @NonNull
  public final TextView windSpeedGear2Middle;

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
   * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its table of observed
   * fields. The views are stored exactly as given, with no null check.
   */
  protected ActivityHd71ControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout controlContentLayout, ImageView imvChildLock, ImageView imvHd,
      ImageView imvHdCycle, ImageView imvHdCycleAnime, ImageView imvHdCycleBackCover,
      ImageView imvLoading, ConstraintLayout layoutBleConnect, ConstraintLayout layoutChildLock,
      ConstraintLayout layoutControl, ConstraintLayout layoutControlTitle,
      ConstraintLayout layoutCycleSetting, RelativeLayout layoutCycleTempCold,
      RelativeLayout layoutCycleTempColdTime, RelativeLayout layoutCycleTempHot,
      RelativeLayout layoutCycleTempHotTime, ConstraintLayout layoutHdCycleAnime,
      ConstraintLayout layoutHdState, ConstraintLayout layoutSmartModeState,
      ConstraintLayout layoutWindSpeed, RelativeLayout layoutWindSpeedGear2High,
      ConstraintLayout layoutWindTemp, ConstraintLayout layoutWindTempCold,
      RelativeLayout layoutWindTempHotHigh, FrameLayout mask, TitleBar titleBar, View titleDivider,
      TextView tvBleConnect, TextView tvBleConnectState, TextView tvChildLock,
      TextView tvCycleTempCold, TextView tvCycleTempColdState, TextView tvCycleTempColdTime,
      TextView tvCycleTempHot, TextView tvCycleTempHotState, TextView tvCycleTempHotTime,
      TextView tvEnterSmartMode, TextView tvHdSmartMode, TextView tvHdSmartModeState,
      TextView tvHdWindGear, TextView tvHdWindSpeedState, TextView tvHdWindTemp,
      TextView tvHdWindTempState, TextView tvQuitSmartMode, TextView tvWindSpeedTitle,
      TextView tvWindTempTitle, TextView windSpeedGear1High, TextView windSpeedGear1Low,
      TextView windSpeedGear1Middle, DslTabLayout windSpeedGear1Tab, TextView windSpeedGear1Title,
      TextView windSpeedGear2High, TextView windSpeedGear2Low, TextView windSpeedGear2Middle,
      DslTabLayout windSpeedGear2Tab, TextView windSpeedGear2Title, TextView windTempCold,
      TextView windTempColdTitle, TextView windTempHotHigh, TextView windTempHotLow,
      TextView windTempHotMiddle, DslTabLayout windTempHotTab, TextView windTempHotTitle,
      TextView windTempWarmHigh, TextView windTempWarmLow, TextView windTempWarmMiddle,
      DslTabLayout windTempWarmTab, TextView windTempWarmTitle) {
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
    this.layoutWindSpeedGear2High = layoutWindSpeedGear2High;
    this.layoutWindTemp = layoutWindTemp;
    this.layoutWindTempCold = layoutWindTempCold;
    this.layoutWindTempHotHigh = layoutWindTempHotHigh;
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
    this.windSpeedGear1Middle = windSpeedGear1Middle;
    this.windSpeedGear1Tab = windSpeedGear1Tab;
    this.windSpeedGear1Title = windSpeedGear1Title;
    this.windSpeedGear2High = windSpeedGear2High;
    this.windSpeedGear2Low = windSpeedGear2Low;
    this.windSpeedGear2Middle = windSpeedGear2Middle;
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
   * Implemented by the subclass, which decides whether storing the model marks the bindings dirty
   * and triggers a rebind.
   */
  public abstract void setViewModel(@Nullable ControlHdViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored in mViewModel, or null before any call.
   */
  @Nullable
  public ControlHdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHd71ControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component configured through DataBindingUtil, which may be null when none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHd71ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against a parent.
    return ViewDataBinding.<ActivityHd71ControlBinding>inflateInternal(inflater, R.layout.activity_hd_71_control, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityHd71ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. A non-null root supplies layout
    // params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHd71ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing the layout id lets the library build the binding class registered for
    // activity_hd_71_control.
    return ViewDataBinding.<ActivityHd71ControlBinding>inflateInternal(inflater, R.layout.activity_hd_71_control, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHd71ControlBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, for example a content view set elsewhere,
    // instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHd71ControlBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library picks the binding for the given layout id, and the cast narrows its result to
    // this type.
    return (ActivityHd71ControlBinding) bind(bindingComponent, view, R.layout.activity_hd_71_control);
  }
}
