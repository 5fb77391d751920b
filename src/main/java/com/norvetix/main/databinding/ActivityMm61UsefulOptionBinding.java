/*
 * Exposes thirteen views of the activity_mm_61_useful_option layout together with a bindable
 * MM61UsefulOptionModel. The subclass decides how setViewModel stores the model. getViewModel
 * returns whatever was last stored, or null before any model is set. All the static inflate and
 * bind overloads reach ViewDataBinding with this layout id, and those without a component argument
 * use DataBindingUtil's default component.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.norvetix.main.device.mm.viewmodel.MM61UsefulOptionModel;

public abstract class ActivityMm61UsefulOptionBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbSitDownSensor;

  @NonNull
  public final ImageView imvSensorDistanceArrow;

  @NonNull
  public final ImageView imvSensorTimeArrow;

  @NonNull
  public final ConstraintLayout layoutSensorDistance;

  @NonNull
  public final ConstraintLayout layoutSensorTime;

  @NonNull
  public final ConstraintLayout layoutSitDownSensor;

  @NonNull
  public final LinearLayout layoutSitDownSensorParams;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSensorDistanceTitle;

  @NonNull
  public final TextView tvSensorDistanceValue;

  @NonNull
  public final TextView tvSensorTimeTitle;

  @NonNull
  public final TextView tvSensorTimeValue;

  @NonNull
  public final TextView tvSitDownSensorTitle;

  @Bindable
  protected MM61UsefulOptionModel mViewModel;

  /**
   * The views arrive already cast by the subclass and are stored once in final fields.
   */
  protected ActivityMm61UsefulOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSitDownSensor, ImageView imvSensorDistanceArrow,
      ImageView imvSensorTimeArrow, ConstraintLayout layoutSensorDistance,
      ConstraintLayout layoutSensorTime, ConstraintLayout layoutSitDownSensor,
      LinearLayout layoutSitDownSensorParams, TitleBar titleBar, TextView tvSensorDistanceTitle,
      TextView tvSensorDistanceValue, TextView tvSensorTimeTitle, TextView tvSensorTimeValue,
      TextView tvSitDownSensorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSitDownSensor = cbSitDownSensor;
    this.imvSensorDistanceArrow = imvSensorDistanceArrow;
    this.imvSensorTimeArrow = imvSensorTimeArrow;
    this.layoutSensorDistance = layoutSensorDistance;
    this.layoutSensorTime = layoutSensorTime;
    this.layoutSitDownSensor = layoutSitDownSensor;
    this.layoutSitDownSensorParams = layoutSitDownSensorParams;
    this.titleBar = titleBar;
    this.tvSensorDistanceTitle = tvSensorDistanceTitle;
    this.tvSensorDistanceValue = tvSensorDistanceValue;
    this.tvSensorTimeTitle = tvSensorTimeTitle;
    this.tvSensorTimeValue = tvSensorTimeValue;
    this.tvSitDownSensorTitle = tvSitDownSensorTitle;
  }

  /**
   * Abstract, so the concrete binding controls whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MM61UsefulOptionModel viewModel);

  @Nullable
  public MM61UsefulOptionModel getViewModel() {
    // Returns null until setViewModel, or setVariable with BR.viewModel, has run.
    return mViewModel;
  }

  @NonNull
  public static ActivityMm61UsefulOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMm61UsefulOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<ActivityMm61UsefulOptionBinding>inflateInternal(inflater, R.layout.activity_mm_61_useful_option, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMm61UsefulOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMm61UsefulOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated view stays detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityMm61UsefulOptionBinding>inflateInternal(inflater, R.layout.activity_mm_61_useful_option, null, false, component);
  }

  @NonNull
  public static ActivityMm61UsefulOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMm61UsefulOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this binding class for the view, and the cast relies on that.
    return (ActivityMm61UsefulOptionBinding)bind(component, view, R.layout.activity_mm_61_useful_option);
  }
}
