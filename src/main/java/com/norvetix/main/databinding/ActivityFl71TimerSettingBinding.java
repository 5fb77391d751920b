/*
 * Holds typed references to the fourteen id-carrying views of the activity_fl_71_timer_setting
 * layout, plus an optional Tc51ModeModel view model. The static inflate and bind methods pass the
 * layout resource to ViewDataBinding, which builds the concrete subclass and returns it typed as
 * this class. That subclass fills every view field through the protected constructor and
 * implements setViewModel. Callers inflate or bind first, then read the view fields and, if they
 * need one, attach a view model.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tc51.viewmodel.Tc51ModeModel;

public abstract class ActivityFl71TimerSettingBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, and is annotated non-null; divider1 and
   * divider2 are plain View separators.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ConstraintLayout layoutEndTime;

  @NonNull
  public final ConstraintLayout layoutStartTime;

  @NonNull
  public final LinearLayout layoutTimeSetting;

  /**
   * Nothing in this binding sets an adapter, layout manager or items on rvDay.
   */
  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeTitle;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeTitle;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTimerState;

  /**
   * Marked bindable so layout expressions can reach it through getViewModel; it stays null until
   * setViewModel stores a model.
   */
  @Bindable
  protected Tc51ModeModel mViewModel;

  /**
   * Views are matched to fields by position, and many share the TextView type, so a caller that
   * swaps two arguments still compiles but binds the wrong view; _localFieldCount is the number of
   * observable fields tracked, which the subclass passes as 0.
   */
  protected ActivityFl71TimerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View divider2, ConstraintLayout layoutEndTime,
      ConstraintLayout layoutStartTime, LinearLayout layoutTimeSetting, RecyclerView rvDay,
      TitleBar titleBar, TextView tvConfirm, TextView tvEndTime, TextView tvEndTimeTitle,
      TextView tvStartTime, TextView tvStartTimeTitle, TextView tvTimeTitle,
      TextView tvTimerState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.layoutEndTime = layoutEndTime;
    this.layoutStartTime = layoutStartTime;
    this.layoutTimeSetting = layoutTimeSetting;
    this.rvDay = rvDay;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimerState = tvTimerState;
  }

  /**
   * The concrete binding implements this; passing null clears the stored model.
   */
  public abstract void setViewModel(@Nullable Tc51ModeModel viewModel);

  @Nullable
  public Tc51ModeModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app's default binding component; when attachToRoot is false, root only supplies
   * layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityFl71TimerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFl71TimerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component instead of the default one; root and attachToRoot are passed
    // through unchanged.
    return ViewDataBinding.<ActivityFl71TimerSettingBinding>inflateInternal(inflater, R.layout.activity_fl_71_timer_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFl71TimerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFl71TimerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFl71TimerSettingBinding>inflateInternal(inflater, R.layout.activity_fl_71_timer_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityFl71TimerSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFl71TimerSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (ActivityFl71TimerSettingBinding)bind(component, view, R.layout.activity_fl_71_timer_setting);
  }
}
