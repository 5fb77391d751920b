/*
 * Holds typed references to the 23 identified views of the activity_tc_51_over_pressure layout:
 * check boxes, arrow images, constraint rows, text views and a title bar. It also holds a slot for
 * a Tc51ModeModel view model, the same model type the mode-parameters binding accepts. Instances
 * come from the inflate overloads, which inflate that layout, or from bind, which attaches to a
 * view already inflated from it. Either way, the data-binding runtime builds the concrete
 * subclass, and that subclass fills every final field through the protected constructor. The view
 * fields never change after that; only the view model can be replaced, through setViewModel.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public abstract class ActivityTc51OverPressureBinding extends ViewDataBinding {
  /**
   * Both check boxes are exposed as plain fields. Their checked state is read from and written to
   * the views directly, and this class attaches no listener to them.
   */
  @NonNull
  public final CheckBox cbLowPressure;

  @NonNull
  public final CheckBox cbOverpressure;

  @NonNull
  public final ImageView imvLowPressureArrow;

  @NonNull
  public final ImageView imvLowPressureTimerArrow;

  @NonNull
  public final ImageView imvOverpressureArrow;

  @NonNull
  public final ConstraintLayout layoutLowPressure;

  @NonNull
  public final ConstraintLayout layoutLowPressureTimer;

  @NonNull
  public final ConstraintLayout layoutLowPressureValue;

  @NonNull
  public final ConstraintLayout layoutOverpressure;

  @NonNull
  public final ConstraintLayout layoutOverpressureValue;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLowPressureSwitch;

  @NonNull
  public final TextView tvLowPressureTimer;

  @NonNull
  public final TextView tvLowPressureTimerState;

  @NonNull
  public final TextView tvLowPressureTitle;

  @NonNull
  public final TextView tvLowPressureValue;

  @NonNull
  public final TextView tvLowPressureValueDes;

  @NonNull
  public final TextView tvLowPressureValueTitle;

  @NonNull
  public final TextView tvOverpressureSwitch;

  @NonNull
  public final TextView tvOverpressureTitle;

  @NonNull
  public final TextView tvOverpressureValue;

  @NonNull
  public final TextView tvOverpressureValueDes;

  @NonNull
  public final TextView tvOverpressureValueTitle;

  /**
   * Marked bindable so the runtime can reach it by variable id. It is null until setViewModel
   * stores a model, and getViewModel hands back whatever was stored, null included.
   */
  @Bindable
  protected Tc51ModeModel mViewModel;

  /**
   * Called only by subclasses. Each of the 23 view arguments goes unchanged into the field of the
   * same name. Several parameters share a type, such as the five ConstraintLayouts and twelve
   * TextViews, so a mistake in argument order would not be caught at compile time.
   */
  protected ActivityTc51OverPressureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbLowPressure, CheckBox cbOverpressure,
      ImageView imvLowPressureArrow, ImageView imvLowPressureTimerArrow,
      ImageView imvOverpressureArrow, ConstraintLayout layoutLowPressure,
      ConstraintLayout layoutLowPressureTimer, ConstraintLayout layoutLowPressureValue,
      ConstraintLayout layoutOverpressure, ConstraintLayout layoutOverpressureValue,
      TitleBar titleBar, TextView tvLowPressureSwitch, TextView tvLowPressureTimer,
      TextView tvLowPressureTimerState, TextView tvLowPressureTitle, TextView tvLowPressureValue,
      TextView tvLowPressureValueDes, TextView tvLowPressureValueTitle,
      TextView tvOverpressureSwitch, TextView tvOverpressureTitle, TextView tvOverpressureValue,
      TextView tvOverpressureValueDes, TextView tvOverpressureValueTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLowPressure = cbLowPressure;
    this.cbOverpressure = cbOverpressure;
    this.imvLowPressureArrow = imvLowPressureArrow;
    this.imvLowPressureTimerArrow = imvLowPressureTimerArrow;
    this.imvOverpressureArrow = imvOverpressureArrow;
    this.layoutLowPressure = layoutLowPressure;
    this.layoutLowPressureTimer = layoutLowPressureTimer;
    this.layoutLowPressureValue = layoutLowPressureValue;
    this.layoutOverpressure = layoutOverpressure;
    this.layoutOverpressureValue = layoutOverpressureValue;
    this.titleBar = titleBar;
    this.tvLowPressureSwitch = tvLowPressureSwitch;
    this.tvLowPressureTimer = tvLowPressureTimer;
    this.tvLowPressureTimerState = tvLowPressureTimerState;
    this.tvLowPressureTitle = tvLowPressureTitle;
    this.tvLowPressureValue = tvLowPressureValue;
    this.tvLowPressureValueDes = tvLowPressureValueDes;
    this.tvLowPressureValueTitle = tvLowPressureValueTitle;
    this.tvOverpressureSwitch = tvOverpressureSwitch;
    this.tvOverpressureTitle = tvOverpressureTitle;
    this.tvOverpressureValue = tvOverpressureValue;
    this.tvOverpressureValueDes = tvOverpressureValueDes;
    this.tvOverpressureValueTitle = tvOverpressureValueTitle;
  }

  /**
   * The subclass supplies the body and so decides whether storing a new model triggers any further
   * work.
   */
  public abstract void setViewModel(@Nullable Tc51ModeModel viewModel);

  @Nullable
  public Tc51ModeModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the app-wide default binding component. root provides layout parameters, and with
   * attachToRoot true it also becomes the parent of the inflated layout.
   */
  @NonNull
  public static ActivityTc51OverPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51OverPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.activity_tc_51_over_pressure is what makes the runtime build the subclass
    // matching this layout; the generic argument only types the result.
    return ViewDataBinding.<ActivityTc51OverPressureBinding>inflateInternal(inflater, R.layout.activity_tc_51_over_pressure, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root has no parent layout parameters until the caller adds
   * it to a container.
   */
  @NonNull
  public static ActivityTc51OverPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51OverPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with an explicit component, kept for callers that still pass
    // one.
    return ViewDataBinding.<ActivityTc51OverPressureBinding>inflateInternal(inflater, R.layout.activity_tc_51_over_pressure, null, false, component);
  }

  /**
   * Uses the default component. The view must be the root of an activity_tc_51_over_pressure
   * layout for the runtime to produce this type.
   */
  public static ActivityTc51OverPressureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc51OverPressureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime looks up the binding class from the layout id, and the cast assumes it is this
    // one.
    return (ActivityTc51OverPressureBinding)bind(component, view, R.layout.activity_tc_51_over_pressure);
  }
}
