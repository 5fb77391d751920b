/*
 * Gives typed access to the views of the activity_tb_control layout and holds the
 * TbControlViewModel bound to it. The static inflate and bind factories create an instance by
 * delegating to ViewDataBinding, either by inflating the layout or by wrapping a view that is
 * already inflated. ViewDataBinding passes each view to the constructor, which stores it once in a
 * final field. Callers then set a view model through the abstract setter and read the views
 * directly through the public fields.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tb91_tb31.viewmodel.TbControlViewModel;

public abstract class ActivityTbControlBinding extends ViewDataBinding {
  @NonNull
  public final CardView OtherSeekView;

  @NonNull
  public final IndicatorSeekBar amplitudeOfSwingSeekBar;

  @NonNull
  public final ImageView btnResetModel;

  @NonNull
  public final CheckBox cbFlightMode;

  @NonNull
  public final CheckBox cbHighFrequency;

  @NonNull
  public final CheckBox cbOnOff;

  @NonNull
  public final CheckBox cbVibrationWarning;

  @NonNull
  public final ConstraintLayout controlContentLayout;

  @NonNull
  public final LinearLayout deviceInfoView;

  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final CardView highFrequencyView;

  @NonNull
  public final ImageView imvCharging;

  @NonNull
  public final ImageView imvLoading;

  @NonNull
  public final ImageView imvOne;

  @NonNull
  public final ImageView imvThree;

  @NonNull
  public final ImageView imvTwo;

  @NonNull
  public final ImageView ivBLE;

  @NonNull
  public final ImageView ivToothbrushModel;

  @NonNull
  public final ConstraintLayout layoutBleConnect;

  @NonNull
  public final ConstraintLayout layoutDeviceBattery;

  @NonNull
  public final FrameLayout mask1;

  @NonNull
  public final FrameLayout mask2;

  @NonNull
  public final IndicatorSeekBar oscillatingVelocitySeekBar;

  @NonNull
  public final ProgressBar progressBattery;

  @NonNull
  public final LinearLayout seekLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvBleConnect;

  @NonNull
  public final TextView tvBleConnectState;

  @NonNull
  public final TextView tvFlightMode;

  @NonNull
  public final TextView tvHighFrequency;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvSeek1;

  @NonNull
  public final TextView tvSeek1ByHighFrequency;

  @NonNull
  public final TextView tvSeek2;

  @NonNull
  public final TextView tvSeek3;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeSelect;

  @NonNull
  public final TextView tvVibration;

  @NonNull
  public final IndicatorSeekBar vibrationalFrequencySeekBar;

  @NonNull
  public final IndicatorSeekBar vibrationalFrequencySeekBarByHighFrequency;

  @Bindable
  protected TbControlViewModel mViewModel;

  /**
   * The argument order must match the field order that ViewDataBinding uses to pass the found
   * views in. Swapping two arguments of the same type, such as two TextViews, would still compile
   * but would wire the fields to the wrong views.
   */
  protected ActivityTbControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView OtherSeekView, IndicatorSeekBar amplitudeOfSwingSeekBar, ImageView btnResetModel,
      CheckBox cbFlightMode, CheckBox cbHighFrequency, CheckBox cbOnOff, CheckBox cbVibrationWarning,
      ConstraintLayout controlContentLayout, LinearLayout deviceInfoView, DslTabLayout dslTabLayout,
      CardView highFrequencyView, ImageView imvCharging, ImageView imvLoading, ImageView imvOne,
      ImageView imvThree, ImageView imvTwo, ImageView ivBLE, ImageView ivToothbrushModel,
      ConstraintLayout layoutBleConnect, ConstraintLayout layoutDeviceBattery, FrameLayout mask1,
      FrameLayout mask2, IndicatorSeekBar oscillatingVelocitySeekBar, ProgressBar progressBattery,
      LinearLayout seekLayout, TitleBar titleBar, TextView tvBatteryLevel, TextView tvBleConnect,
      TextView tvBleConnectState, TextView tvFlightMode, TextView tvHighFrequency,
      TextView tvModelName, TextView tvSeek1, TextView tvSeek1ByHighFrequency, TextView tvSeek2,
      TextView tvSeek3, TextView tvSwitch, TextView tvTime, TextView tvTimeSelect,
      TextView tvVibration, IndicatorSeekBar vibrationalFrequencySeekBar,
      IndicatorSeekBar vibrationalFrequencySeekBarByHighFrequency) {
    // The super constructor receives the binding component, the root view and the local field
    // count before any view field is set. ViewDataBinding uses the count to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.OtherSeekView = OtherSeekView;
    this.amplitudeOfSwingSeekBar = amplitudeOfSwingSeekBar;
    this.btnResetModel = btnResetModel;
    this.cbFlightMode = cbFlightMode;
    this.cbHighFrequency = cbHighFrequency;
    this.cbOnOff = cbOnOff;
    this.cbVibrationWarning = cbVibrationWarning;
    this.controlContentLayout = controlContentLayout;
    this.deviceInfoView = deviceInfoView;
    this.dslTabLayout = dslTabLayout;
    this.highFrequencyView = highFrequencyView;
    this.imvCharging = imvCharging;
    this.imvLoading = imvLoading;
    this.imvOne = imvOne;
    this.imvThree = imvThree;
    this.imvTwo = imvTwo;
    this.ivBLE = ivBLE;
    this.ivToothbrushModel = ivToothbrushModel;
    this.layoutBleConnect = layoutBleConnect;
    this.layoutDeviceBattery = layoutDeviceBattery;
    this.mask1 = mask1;
    this.mask2 = mask2;
    this.oscillatingVelocitySeekBar = oscillatingVelocitySeekBar;
    this.progressBattery = progressBattery;
    this.seekLayout = seekLayout;
    this.titleBar = titleBar;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvBleConnect = tvBleConnect;
    this.tvBleConnectState = tvBleConnectState;
    this.tvFlightMode = tvFlightMode;
    this.tvHighFrequency = tvHighFrequency;
    this.tvModelName = tvModelName;
    this.tvSeek1 = tvSeek1;
    this.tvSeek1ByHighFrequency = tvSeek1ByHighFrequency;
    this.tvSeek2 = tvSeek2;
    this.tvSeek3 = tvSeek3;
    this.tvSwitch = tvSwitch;
    this.tvTime = tvTime;
    this.tvTimeSelect = tvTimeSelect;
    this.tvVibration = tvVibration;
    this.vibrationalFrequencySeekBar = vibrationalFrequencySeekBar;
    this.vibrationalFrequencySeekBarByHighFrequency = vibrationalFrequencySeekBarByHighFrequency;
  }

  /**
   * Concrete subclasses decide how the model is stored and applied to the views. Null is an
   * accepted argument.
   */
  public abstract void setViewModel(@Nullable TbControlViewModel viewModel);

  /**
   * Returns the current mViewModel as it stands, which may be null, without creating or checking a
   * model.
   */
  @Nullable
  public TbControlViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates R.layout.activity_tb_control under root with an explicit binding component. When
   * attachToRoot is true the inflated view is added to root, and when it is false root only
   * supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityTbControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    return ViewDataBinding.<ActivityTbControlBinding>inflateInternal(inflater, R.layout.activity_tb_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTbControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one has
    // been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without any parent. Layout parameters on the layout's root element therefore are not
   * resolved against a container, and the result is never attached.
   */
  @NonNull
  @Deprecated
  public static ActivityTbControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTbControlBinding>inflateInternal(inflater, R.layout.activity_tb_control, null, false, component);
  }

  @NonNull
  public static ActivityTbControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Runs the parentless overload with the default component, so the caller must attach the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view that was already inflated from activity_tb_control instead of inflating a new
   * one. The cast is needed because the ViewDataBinding static bind method returns the base type.
   */
  @NonNull
  @Deprecated
  public static ActivityTbControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTbControlBinding)bind(component, view, R.layout.activity_tb_control);
  }

  @NonNull
  public static ActivityTbControlBinding bind(@NonNull View view) {
    // Same as the two-argument bind, but with the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
