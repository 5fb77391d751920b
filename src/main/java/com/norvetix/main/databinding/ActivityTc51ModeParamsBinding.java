/*
 * Holds typed references to the views of the activity_tc_51_mode_params layout, plus a slot for a
 * Tc51ModeModel view model. Callers get an instance in one of two ways: an inflate overload, which
 * inflates that layout resource, or bind, which attaches to a view already inflated from it. Both
 * paths go through the data-binding runtime. The runtime creates the concrete subclass and fills
 * every final view field through the protected constructor. The view fields are set once and never
 * reassigned. The view model is read through getViewModel and replaced only through the abstract
 * setViewModel.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tc51.viewmodel.Tc51ModeModel;

public abstract class ActivityTc51ModeParamsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvAgeArrow;

  @NonNull
  public final ImageView imvModeRestore;

  @NonNull
  public final ConstraintLayout layoutAgeSelect;

  @NonNull
  public final ConstraintLayout layoutModeReset;

  @NonNull
  public final View maskTabMode;

  @NonNull
  public final IndicatorSeekBar seekAngle;

  @NonNull
  public final IndicatorSeekBar seekSpeed;

  @NonNull
  public final IndicatorSeekBar seekVibration;

  @NonNull
  public final DslTabLayout tabMode;

  @NonNull
  public final DslTabLayout tabType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgeState;

  @NonNull
  public final TextView tvAngleTitle;

  @NonNull
  public final TextView tvAngleValue;

  @NonNull
  public final TextView tvModeRestore;

  @NonNull
  public final TextView tvSpeedTitle;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvVibrationalTitle;

  @NonNull
  public final TextView tvVibrationalValue;

  /**
   * Marked bindable so the data-binding runtime can address it by a variable id. It stays null
   * until setViewModel is given a model, and getViewModel returns that null as is.
   */
  @Bindable
  protected Tc51ModeModel mViewModel;

  /**
   * Only subclasses call this. _localFieldCount tells the base class how many observable fields to
   * track. Each view argument is stored unchanged in the field of the same name, so passing
   * arguments in the wrong order would silently swap views of matching types.
   */
  protected ActivityTc51ModeParamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvAgeArrow, ImageView imvModeRestore, ConstraintLayout layoutAgeSelect,
      ConstraintLayout layoutModeReset, View maskTabMode, IndicatorSeekBar seekAngle,
      IndicatorSeekBar seekSpeed, IndicatorSeekBar seekVibration, DslTabLayout tabMode,
      DslTabLayout tabType, TitleBar titleBar, TextView tvAgeState, TextView tvAngleTitle,
      TextView tvAngleValue, TextView tvModeRestore, TextView tvSpeedTitle, TextView tvSpeedValue,
      TextView tvVibrationalTitle, TextView tvVibrationalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvAgeArrow = imvAgeArrow;
    this.imvModeRestore = imvModeRestore;
    this.layoutAgeSelect = layoutAgeSelect;
    this.layoutModeReset = layoutModeReset;
    this.maskTabMode = maskTabMode;
    this.seekAngle = seekAngle;
    this.seekSpeed = seekSpeed;
    this.seekVibration = seekVibration;
    this.tabMode = tabMode;
    this.tabType = tabType;
    this.titleBar = titleBar;
    this.tvAgeState = tvAgeState;
    this.tvAngleTitle = tvAngleTitle;
    this.tvAngleValue = tvAngleValue;
    this.tvModeRestore = tvModeRestore;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvSpeedValue = tvSpeedValue;
    this.tvVibrationalTitle = tvVibrationalTitle;
    this.tvVibrationalValue = tvVibrationalValue;
  }

  /**
   * Implemented by the subclass, which decides what else, if anything, happens when a new model is
   * handed over.
   */
  public abstract void setViewModel(@Nullable Tc51ModeModel viewModel);

  @Nullable
  public Tc51ModeModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component. root supplies layout parameters for the inflated
   * layout and, when attachToRoot is true, becomes the parent it is added to.
   */
  @NonNull
  public static ActivityTc51ModeParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51ModeParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id chosen here is what ties this binding type to
    // activity_tc_51_mode_params; the runtime creates the matching subclass from it.
    return ViewDataBinding.<ActivityTc51ModeParamsBinding>inflateInternal(inflater, R.layout.activity_tc_51_mode_params, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no parent layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityTc51ModeParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51ModeParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51ModeParamsBinding>inflateInternal(inflater, R.layout.activity_tc_51_mode_params, null, false, component);
  }

  /**
   * The view must come from the activity_tc_51_mode_params layout, because the runtime picks the
   * binding class by that resource id and the overload below casts the result to this type.
   */
  public static ActivityTc51ModeParamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc51ModeParamsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTc51ModeParamsBinding)bind(component, view, R.layout.activity_tc_51_mode_params);
  }
}
