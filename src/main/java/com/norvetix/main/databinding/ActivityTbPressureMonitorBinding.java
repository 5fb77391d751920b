/*
 * Declares the base binding for the pressure monitor layout. It holds final references to fourteen
 * views, from the pressure and time texts to the speedometer and heart rate view, plus the
 * bindable view model. The static inflate and bind factories go through the data binding library
 * with R.layout.activity_tb_pressure_monitor, and a concrete subclass must implement setViewModel.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.HeartRateView;
import com.norvetix.framework.weights.speedview.PointerSpeedometer;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tb92.viewmodel.TbPressureMonitorViewModel;

public abstract class ActivityTbPressureMonitorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDown;

  @NonNull
  public final HeartRateView heartRateView;

  @NonNull
  public final ImageView imvCharging;

  @NonNull
  public final ImageView imvTbGear;

  @NonNull
  public final ImageView ivBle;

  @NonNull
  public final ImageView ivElectric;

  @NonNull
  public final PointerSpeedometer speedView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvPressureState;

  @NonNull
  public final TextView tvPressureValue;

  @NonNull
  public final TextView tvTbGear;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewColor;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel returns whatever was
   * stored last.
   */
  @Bindable
  protected TbPressureMonitorViewModel mViewModel;

  protected ActivityTbPressureMonitorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDown, HeartRateView heartRateView, ImageView imvCharging,
      ImageView imvTbGear, ImageView ivBle, ImageView ivElectric, PointerSpeedometer speedView,
      TitleBar titleBar, TextView tvMinute, TextView tvPressureState, TextView tvPressureValue,
      TextView tvTbGear, TextView tvTime, View viewColor) {
    // _localFieldCount sizes the library's table of observable field listeners for this binding.
    // The view references are then stored as given, already cast by the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDown = btnDown;
    this.heartRateView = heartRateView;
    this.imvCharging = imvCharging;
    this.imvTbGear = imvTbGear;
    this.ivBle = ivBle;
    this.ivElectric = ivElectric;
    this.speedView = speedView;
    this.titleBar = titleBar;
    this.tvMinute = tvMinute;
    this.tvPressureState = tvPressureState;
    this.tvPressureValue = tvPressureValue;
    this.tvTbGear = tvTbGear;
    this.tvTime = tvTime;
    this.viewColor = viewColor;
  }

  public abstract void setViewModel(@Nullable TbPressureMonitorViewModel viewModel);

  @Nullable
  public TbPressureMonitorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTbPressureMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component and delegates to the deprecated overload that
    // takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTbPressureMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or root is only used for
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityTbPressureMonitorBinding>inflateInternal(inflater, R.layout.activity_tb_pressure_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTbPressureMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTbPressureMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityTbPressureMonitorBinding>inflateInternal(inflater, R.layout.activity_tb_pressure_monitor, null, false, component);
  }

  public static ActivityTbPressureMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTbPressureMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout. The cast relies on the
    // library returning a binding made for activity_tb_pressure_monitor.
    return (ActivityTbPressureMonitorBinding)bind(component, view, R.layout.activity_tb_pressure_monitor);
  }
}
