/*
 * Declares the typed handle for the activity_fl_71_control layout: one public final reference for
 * each view the layout exposes, plus a @Bindable slot holding a Fl71ControlViewModel. Callers get
 * an instance from the static inflate overloads, which inflate the layout, or from the bind
 * overloads, which wrap a view that is already inflated. Every overload ends in a ViewDataBinding
 * helper given R.layout.activity_fl_71_control, and because this class is abstract, what comes
 * back is an instance of a subclass. The view references are fixed once the constructor finishes,
 * while the view model is attached later through setViewModel and read back with getViewModel.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.norvetix.main.R;
import com.norvetix.main.device.fl.viewmodel.Fl71ControlViewModel;

/**
 * Abstract only because setViewModel is left to a subclass; all view lookups arrive here already
 * done, as constructor arguments.
 */
public abstract class ActivityFl71ControlBinding extends ViewDataBinding {
  @Bindable
  protected Fl71ControlViewModel mViewModel;
  public final View connectMask;
  public final View dividerParams1;
  public final View dividerParams2;
  /**
   * The one view whose content the subclass drives from the view model: its image follows the
   * model's bleConnectState. The other fields are plain view references for the activity to use
   * directly.
   */
  public final ImageView imvBleState;
  public final ImageView imvCharging;
  public final ImageView imvColorCool;
  public final ImageView imvColorHot;
  public final ImageView imvFlSwitch;
  public final ImageView imvLightColor;
  public final ImageView imvLoading;
  public final ImageView imvLowerLight;
  public final ImageView imvLowerLightHigh;
  public final ImageView imvLowerLightLow;
  public final ImageView imvSceneAdd;
  public final ImageView imvSceneAddArrow;
  public final ImageView imvUpperLight;
  public final ImageView imvUpperLightHigh;
  public final ImageView imvUpperLightLow;
  public final ImageView imvUsefulOptionArrow;
  public final ConstraintLayout layoutBleConnect;
  public final ConstraintLayout layoutBottomTab;
  public final ConstraintLayout layoutBrightness;
  public final ConstraintLayout layoutColor;
  public final ConstraintLayout layoutControl;
  public final ConstraintLayout layoutControlMask;
  public final LinearLayout layoutCustomScene;
  public final ConstraintLayout layoutCustomSceneAdd;
  public final ConstraintLayout layoutDeviceBattery;
  public final ConstraintLayout layoutDeviceParams;
  public final ConstraintLayout layoutDeviceState;
  public final ConstraintLayout layoutFreeAdjustment;
  public final LinearLayout layoutRecommendScene;
  public final ConstraintLayout layoutRecommendSceneHelp;
  public final ConstraintLayout layoutUsefulOption;
  public final View mask1;
  public final View mask2;
  public final View maskMainSwitch;
  public final ProgressBar progressBattery;
  public final RecyclerView rvCustomScene;
  public final RecyclerView rvRecommendScene;
  public final IndicatorSeekBar seekColor;
  public final IndicatorSeekBar seekLowerLight;
  public final IndicatorSeekBar seekUpperLight;
  public final Switch switchLowerLight;
  public final Switch switchUpperLight;
  public final TextView tab1;
  public final TextView tab2;
  public final TextView tab3;
  public final DslTabLayout tabScene;
  public final TitleBar titleBar;
  public final TextView tvBatteryLevel;
  public final TextView tvBleConnect;
  public final TextView tvBleConnectState;
  public final TextView tvColorTitle;
  public final TextView tvLightColorDesc;
  public final TextView tvLightColorLevel;
  public final TextView tvLowerLight;
  public final TextView tvLowerLightDesc;
  public final TextView tvLowerLightLevel;
  public final TextView tvRecommendSceneHelp;
  /**
   * Typed ImageView, unlike the other tv-prefixed fields, which are TextViews, so code that treats
   * it as a TextView will not compile.
   */
  public final ImageView tvRecommendSceneHelpArrow;
  public final TextView tvSceneAdd;
  public final TextView tvUpperLight;
  public final TextView tvUpperLightDesc;
  public final TextView tvUpperLightLevel;
  public final TextView tvUsefulOption;
  public final TextView tvUsefulOptionState;

  /**
   * The subclass passes the located views positionally, in exactly this order. Swapping two
   * parameters of the same type here without changing the caller would silently put views in the
   * wrong fields, while a type mismatch fails to compile.
   */
  protected ActivityFl71ControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View connectMask, View dividerParams1, View dividerParams2, ImageView imvBleState,
      ImageView imvCharging, ImageView imvColorCool, ImageView imvColorHot, ImageView imvFlSwitch,
      ImageView imvLightColor, ImageView imvLoading, ImageView imvLowerLight,
      ImageView imvLowerLightHigh, ImageView imvLowerLightLow, ImageView imvSceneAdd,
      ImageView imvSceneAddArrow, ImageView imvUpperLight, ImageView imvUpperLightHigh,
      ImageView imvUpperLightLow, ImageView imvUsefulOptionArrow, ConstraintLayout layoutBleConnect,
      ConstraintLayout layoutBottomTab, ConstraintLayout layoutBrightness,
      ConstraintLayout layoutColor, ConstraintLayout layoutControl,
      ConstraintLayout layoutControlMask, LinearLayout layoutCustomScene,
      ConstraintLayout layoutCustomSceneAdd, ConstraintLayout layoutDeviceBattery,
      ConstraintLayout layoutDeviceParams, ConstraintLayout layoutDeviceState,
      ConstraintLayout layoutFreeAdjustment, LinearLayout layoutRecommendScene,
      ConstraintLayout layoutRecommendSceneHelp, ConstraintLayout layoutUsefulOption, View mask1,
      View mask2, View maskMainSwitch, ProgressBar progressBattery, RecyclerView rvCustomScene,
      RecyclerView rvRecommendScene, IndicatorSeekBar seekColor, IndicatorSeekBar seekLowerLight,
      IndicatorSeekBar seekUpperLight, Switch switchLowerLight, Switch switchUpperLight,
      TextView tab1, TextView tab2, TextView tab3, DslTabLayout tabScene, TitleBar titleBar,
      TextView tvBatteryLevel, TextView tvBleConnect, TextView tvBleConnectState,
      TextView tvColorTitle, TextView tvLightColorDesc, TextView tvLightColorLevel,
      TextView tvLowerLight, TextView tvLowerLightDesc, TextView tvLowerLightLevel,
      TextView tvRecommendSceneHelp, ImageView tvRecommendSceneHelpArrow, TextView tvSceneAdd,
      TextView tvUpperLight, TextView tvUpperLightDesc, TextView tvUpperLightLevel,
      TextView tvUsefulOption, TextView tvUsefulOptionState) {
    // _localFieldCount tells the base class how many observable fields this binding may register
    // listeners on; the subclass passes 1 for its single bleConnectState registration.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectMask = connectMask;
    this.dividerParams1 = dividerParams1;
    this.dividerParams2 = dividerParams2;
    this.imvBleState = imvBleState;
    this.imvCharging = imvCharging;
    this.imvColorCool = imvColorCool;
    this.imvColorHot = imvColorHot;
    this.imvFlSwitch = imvFlSwitch;
    this.imvLightColor = imvLightColor;
    this.imvLoading = imvLoading;
    this.imvLowerLight = imvLowerLight;
    this.imvLowerLightHigh = imvLowerLightHigh;
    this.imvLowerLightLow = imvLowerLightLow;
    this.imvSceneAdd = imvSceneAdd;
    this.imvSceneAddArrow = imvSceneAddArrow;
    this.imvUpperLight = imvUpperLight;
    this.imvUpperLightHigh = imvUpperLightHigh;
    this.imvUpperLightLow = imvUpperLightLow;
    this.imvUsefulOptionArrow = imvUsefulOptionArrow;
    this.layoutBleConnect = layoutBleConnect;
    this.layoutBottomTab = layoutBottomTab;
    this.layoutBrightness = layoutBrightness;
    this.layoutColor = layoutColor;
    this.layoutControl = layoutControl;
    this.layoutControlMask = layoutControlMask;
    this.layoutCustomScene = layoutCustomScene;
    this.layoutCustomSceneAdd = layoutCustomSceneAdd;
    this.layoutDeviceBattery = layoutDeviceBattery;
    this.layoutDeviceParams = layoutDeviceParams;
    this.layoutDeviceState = layoutDeviceState;
    this.layoutFreeAdjustment = layoutFreeAdjustment;
    this.layoutRecommendScene = layoutRecommendScene;
    this.layoutRecommendSceneHelp = layoutRecommendSceneHelp;
    this.layoutUsefulOption = layoutUsefulOption;
    this.mask1 = mask1;
    this.mask2 = mask2;
    this.maskMainSwitch = maskMainSwitch;
    this.progressBattery = progressBattery;
    this.rvCustomScene = rvCustomScene;
    this.rvRecommendScene = rvRecommendScene;
    this.seekColor = seekColor;
    this.seekLowerLight = seekLowerLight;
    this.seekUpperLight = seekUpperLight;
    this.switchLowerLight = switchLowerLight;
    this.switchUpperLight = switchUpperLight;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabScene = tabScene;
    this.titleBar = titleBar;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvBleConnect = tvBleConnect;
    this.tvBleConnectState = tvBleConnectState;
    this.tvColorTitle = tvColorTitle;
    this.tvLightColorDesc = tvLightColorDesc;
    this.tvLightColorLevel = tvLightColorLevel;
    this.tvLowerLight = tvLowerLight;
    this.tvLowerLightDesc = tvLowerLightDesc;
    this.tvLowerLightLevel = tvLowerLightLevel;
    this.tvRecommendSceneHelp = tvRecommendSceneHelp;
    this.tvRecommendSceneHelpArrow = tvRecommendSceneHelpArrow;
    this.tvSceneAdd = tvSceneAdd;
    this.tvUpperLight = tvUpperLight;
    this.tvUpperLightDesc = tvUpperLightDesc;
    this.tvUpperLightLevel = tvUpperLightLevel;
    this.tvUsefulOption = tvUsefulOption;
    this.tvUsefulOptionState = tvUsefulOptionState;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind; passing null detaches the
   * current model.
   */
  public abstract void setViewModel(@Nullable Fl71ControlViewModel viewModel);

  /**
   * Returns whatever was last passed to setViewModel, or null if it has never been called.
   */
  @Nullable
  public Fl71ControlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFl71ControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent configured through DataBindingUtil, which is null when
    // none has been set. With attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFl71ControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under this id and returns its binding. A non-null root
    // supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<ActivityFl71ControlBinding>inflateInternal(inflater, R.layout.activity_fl_71_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFl71ControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the resulting root view is detached and carries no layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFl71ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument deprecated overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivityFl71ControlBinding>inflateInternal(inflater, R.layout.activity_fl_71_control, null, false, component);
  }

  public static ActivityFl71ControlBinding bind(@NonNull View view) {
    // Wraps a view that already came from activity_fl_71_control instead of inflating a new one,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFl71ControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding registered for this layout id over view; the cast back to
    // this type assumes view really was inflated from activity_fl_71_control.
    return (ActivityFl71ControlBinding)bind(component, view, R.layout.activity_fl_71_control);
  }
}
