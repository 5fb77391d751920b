/*
 * Declares the typed handle for the activity_fl_71_night_light layout: references to a title bar,
 * a time section with start and end time texts and their titles, and a divider, plus a @Bindable
 * slot typed Tc51ModeModel. The inflate and bind overloads resolve to ViewDataBinding helpers
 * given R.layout.activity_fl_71_night_light, and setViewModel is left to a subclass.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tc51.viewmodel.Tc51ModeModel;

public abstract class ActivityFl71NightLightBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected Tc51ModeModel mViewModel;
  public final View divider;
  public final ConstraintLayout layoutTime;
  public final TitleBar titleBar;
  public final TextView tvEndTime;
  public final TextView tvEndTimeTitle;
  public final TextView tvStartTime;
  public final TextView tvStartTimeTitle;

  protected ActivityFl71NightLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout layoutTime, TitleBar titleBar, TextView tvEndTime,
      TextView tvEndTimeTitle, TextView tvStartTime, TextView tvStartTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.layoutTime = layoutTime;
    this.titleBar = titleBar;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
  }

  /**
   * Typed Tc51ModeModel, so only that model type can be attached through this binding.
   */
  public abstract void setViewModel(@Nullable Tc51ModeModel viewModel);

  @Nullable
  public Tc51ModeModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFl71NightLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFl71NightLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFl71NightLightBinding>inflateInternal(inflater, R.layout.activity_fl_71_night_light, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFl71NightLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFl71NightLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ActivityFl71NightLightBinding>inflateInternal(inflater, R.layout.activity_fl_71_night_light, null, false, component);
  }

  public static ActivityFl71NightLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFl71NightLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast back to this type, so view must have been inflated from
    // activity_fl_71_night_light.
    return (ActivityFl71NightLightBinding)bind(component, view, R.layout.activity_fl_71_night_light);
  }
}
