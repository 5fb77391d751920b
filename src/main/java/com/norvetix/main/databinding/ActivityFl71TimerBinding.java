/*
 * Abstract data-binding base for the timer list layout. It holds eight view references and one
 * bindable Tc51ModeModel variable. The concrete subclass sets the views through the constructor
 * and implements the abstract setter; the getter here returns whatever was stored. All static
 * inflate and bind overloads use the activity_fl_71_timer layout id. Those without a component
 * argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ActivityFl71TimerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvLoading;

  @NonNull
  public final ImageView imvNoData;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final RecyclerView rvTimerList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNoData;

  @Bindable
  protected Tc51ModeModel mViewModel;

  /**
   * Same-typed parameters (two ImageViews, two TextViews) must be passed in this exact order, or a
   * view lands in the wrong field without a compile error.
   */
  protected ActivityFl71TimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvLoading, ImageView imvNoData, LinearLayout layoutEmpty,
      ConstraintLayout layoutLoading, RecyclerView rvTimerList, TitleBar titleBar, TextView tvAdd,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvLoading = imvLoading;
    this.imvNoData = imvNoData;
    this.layoutEmpty = layoutEmpty;
    this.layoutLoading = layoutLoading;
    this.rvTimerList = rvTimerList;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvNoData = tvNoData;
  }

  /**
   * The subclass decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable Tc51ModeModel viewModel);

  @Nullable
  public Tc51ModeModel getViewModel() {
    // The result is null until setViewModel or setVariable stores a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityFl71TimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFl71TimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. The view is attached to root only when attachToRoot is true
    // and root is non-null.
    return ViewDataBinding.<ActivityFl71TimerBinding>inflateInternal(inflater, R.layout.activity_fl_71_timer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFl71TimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFl71TimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<ActivityFl71TimerBinding>inflateInternal(inflater, R.layout.activity_fl_71_timer, null, false, component);
  }

  public static ActivityFl71TimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFl71TimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for activity_fl_71_timer.
    return (ActivityFl71TimerBinding)bind(component, view, R.layout.activity_fl_71_timer);
  }
}
