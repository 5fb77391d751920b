/*
 * Holds typed references to the 43 id-carrying views of the activity_fl_71_useful_option layout,
 * together with an optional Tc51ModeModel view model. The views fall into CheckBoxes, arrow
 * ImageViews, container layouts, a TitleBar and TextViews, and the binding reads or writes none of
 * their state. The static inflate and bind methods give the layout resource to ViewDataBinding and
 * return the concrete subclass it builds. That subclass fills every field through the protected
 * constructor and implements setViewModel, so callers get views directly instead of looking them
 * up by id.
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
import com.norvetix.main.device.tb.tc51.viewmodel.Tc51ModeModel;

public abstract class ActivityFl71UsefulOptionBinding extends ViewDataBinding {
  /**
   * The five CheckBox fields; this binding neither reads nor sets their checked state, so
   * listeners and values must be handled by whoever holds the binding.
   */
  @NonNull
  public final CheckBox cbBrightnessAdaptive;

  @NonNull
  public final CheckBox cbDelay;

  @NonNull
  public final CheckBox cbFollowSunlight;

  @NonNull
  public final CheckBox cbNightLight;

  @NonNull
  public final CheckBox cbSitDownSensor;

  /**
   * The five arrow ImageView fields; the binding only holds them and sets no image or visibility.
   */
  @NonNull
  public final ImageView imvDelayTimeArrow;

  @NonNull
  public final ImageView imvNightLightTimeArrow;

  @NonNull
  public final ImageView imvSensorDistanceArrow;

  @NonNull
  public final ImageView imvSensorTimeArrow;

  @NonNull
  public final ImageView imvTimerArrow;

  /**
   * Container fields: the three Params ones are LinearLayouts and the rest are ConstraintLayouts.
   * A view of the wrong kind in a slot makes the subclass's cast fail when the binding is built.
   */
  @NonNull
  public final ConstraintLayout layoutBrightnessAdaptive;

  @NonNull
  public final ConstraintLayout layoutDelay;

  @NonNull
  public final LinearLayout layoutDelayParams;

  @NonNull
  public final ConstraintLayout layoutDelayTime;

  @NonNull
  public final ConstraintLayout layoutFollowSunlight;

  @NonNull
  public final ConstraintLayout layoutGroup1;

  @NonNull
  public final ConstraintLayout layoutNightLight;

  @NonNull
  public final LinearLayout layoutNightLightParams;

  @NonNull
  public final ConstraintLayout layoutNightLightTime;

  @NonNull
  public final ConstraintLayout layoutSensorDistance;

  @NonNull
  public final ConstraintLayout layoutSensorTime;

  @NonNull
  public final ConstraintLayout layoutSitDownSensor;

  @NonNull
  public final LinearLayout layoutSitDownSensorParams;

  @NonNull
  public final ConstraintLayout layoutTimer;

  /**
   * TitleBar is a custom view from the common module; its slot is cast to that type, so the layout
   * must use it at this id.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * The eighteen title, description and value TextViews; the binding writes no text into any of
   * them.
   */
  @NonNull
  public final TextView tvBrightnessAdaptive;

  @NonNull
  public final TextView tvBrightnessAdaptiveDes;

  @NonNull
  public final TextView tvDelayTimeTitle;

  @NonNull
  public final TextView tvDelayTimeValue;

  @NonNull
  public final TextView tvDelayTitle;

  @NonNull
  public final TextView tvFollowSunlight;

  @NonNull
  public final TextView tvFollowSunlightDes;

  @NonNull
  public final TextView tvNightLight;

  @NonNull
  public final TextView tvNightLightDes;

  @NonNull
  public final TextView tvNightLightTimeTitle;

  @NonNull
  public final TextView tvNightLightTimeValue;

  @NonNull
  public final TextView tvSensorDistanceTitle;

  @NonNull
  public final TextView tvSensorDistanceValue;

  @NonNull
  public final TextView tvSensorTimeTitle;

  @NonNull
  public final TextView tvSensorTimeValue;

  @NonNull
  public final TextView tvSitDownSensor;

  @NonNull
  public final TextView tvSitDownSensorTitle;

  @NonNull
  public final TextView tvTimerTitle;

  /**
   * Bindable so layout expressions can reach it through getViewModel; it is null until
   * setViewModel stores a model.
   */
  @Bindable
  protected Tc51ModeModel mViewModel;

  /**
   * The 43 views arrive in a fixed order, grouped by type and then sorted by name. Many neighbours
   * share a type, so a caller that swaps two arguments still compiles but binds the wrong view.
   */
  protected ActivityFl71UsefulOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbBrightnessAdaptive, CheckBox cbDelay,
      CheckBox cbFollowSunlight, CheckBox cbNightLight, CheckBox cbSitDownSensor,
      ImageView imvDelayTimeArrow, ImageView imvNightLightTimeArrow,
      ImageView imvSensorDistanceArrow, ImageView imvSensorTimeArrow, ImageView imvTimerArrow,
      ConstraintLayout layoutBrightnessAdaptive, ConstraintLayout layoutDelay,
      LinearLayout layoutDelayParams, ConstraintLayout layoutDelayTime,
      ConstraintLayout layoutFollowSunlight, ConstraintLayout layoutGroup1,
      ConstraintLayout layoutNightLight, LinearLayout layoutNightLightParams,
      ConstraintLayout layoutNightLightTime, ConstraintLayout layoutSensorDistance,
      ConstraintLayout layoutSensorTime, ConstraintLayout layoutSitDownSensor,
      LinearLayout layoutSitDownSensorParams, ConstraintLayout layoutTimer, TitleBar titleBar,
      TextView tvBrightnessAdaptive, TextView tvBrightnessAdaptiveDes,
      TextView tvDelayTimeTitle, TextView tvDelayTimeValue, TextView tvDelayTitle,
      TextView tvFollowSunlight, TextView tvFollowSunlightDes, TextView tvNightLight,
      TextView tvNightLightDes, TextView tvNightLightTimeTitle, TextView tvNightLightTimeValue,
      TextView tvSensorDistanceTitle, TextView tvSensorDistanceValue, TextView tvSensorTimeTitle,
      TextView tvSensorTimeValue, TextView tvSitDownSensor, TextView tvSitDownSensorTitle,
      TextView tvTimerTitle) {
    // Gives the component, the root and the tracked field count to ViewDataBinding before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBrightnessAdaptive = cbBrightnessAdaptive;
    this.cbDelay = cbDelay;
    this.cbFollowSunlight = cbFollowSunlight;
    this.cbNightLight = cbNightLight;
    this.cbSitDownSensor = cbSitDownSensor;
    this.imvDelayTimeArrow = imvDelayTimeArrow;
    this.imvNightLightTimeArrow = imvNightLightTimeArrow;
    this.imvSensorDistanceArrow = imvSensorDistanceArrow;
    this.imvSensorTimeArrow = imvSensorTimeArrow;
    this.imvTimerArrow = imvTimerArrow;
    this.layoutBrightnessAdaptive = layoutBrightnessAdaptive;
    this.layoutDelay = layoutDelay;
    this.layoutDelayParams = layoutDelayParams;
    this.layoutDelayTime = layoutDelayTime;
    this.layoutFollowSunlight = layoutFollowSunlight;
    this.layoutGroup1 = layoutGroup1;
    this.layoutNightLight = layoutNightLight;
    this.layoutNightLightParams = layoutNightLightParams;
    this.layoutNightLightTime = layoutNightLightTime;
    this.layoutSensorDistance = layoutSensorDistance;
    this.layoutSensorTime = layoutSensorTime;
    this.layoutSitDownSensor = layoutSitDownSensor;
    this.layoutSitDownSensorParams = layoutSitDownSensorParams;
    this.layoutTimer = layoutTimer;
    this.titleBar = titleBar;
    this.tvBrightnessAdaptive = tvBrightnessAdaptive;
    this.tvBrightnessAdaptiveDes = tvBrightnessAdaptiveDes;
    this.tvDelayTimeTitle = tvDelayTimeTitle;
    this.tvDelayTimeValue = tvDelayTimeValue;
    this.tvDelayTitle = tvDelayTitle;
    this.tvFollowSunlight = tvFollowSunlight;
    this.tvFollowSunlightDes = tvFollowSunlightDes;
    this.tvNightLight = tvNightLight;
    this.tvNightLightDes = tvNightLightDes;
    this.tvNightLightTimeTitle = tvNightLightTimeTitle;
    this.tvNightLightTimeValue = tvNightLightTimeValue;
    this.tvSensorDistanceTitle = tvSensorDistanceTitle;
    this.tvSensorDistanceValue = tvSensorDistanceValue;
    this.tvSensorTimeTitle = tvSensorTimeTitle;
    this.tvSensorTimeValue = tvSensorTimeValue;
    this.tvSitDownSensor = tvSitDownSensor;
    this.tvSitDownSensorTitle = tvSitDownSensorTitle;
    this.tvTimerTitle = tvTimerTitle;
  }

  /**
   * Implemented by the concrete binding; passing null clears the stored model.
   */
  public abstract void setViewModel(@Nullable Tc51ModeModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if nothing was stored.
   */
  @Nullable
  public Tc51ModeModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only lends layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityFl71UsefulOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFl71UsefulOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit-component form that the non-deprecated overload above delegates to.
    return ViewDataBinding.<ActivityFl71UsefulOptionBinding>inflateInternal(inflater, R.layout.activity_fl_71_useful_option, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFl71UsefulOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFl71UsefulOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, which is what makes the two-argument form
    // detached.
    return ViewDataBinding.<ActivityFl71UsefulOptionBinding>inflateInternal(inflater, R.layout.activity_fl_71_useful_option, null, false, component);
  }

  /**
   * Attaches this binding to a view already inflated from this layout, using the default
   * component.
   */
  public static ActivityFl71UsefulOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFl71UsefulOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns.
    return (ActivityFl71UsefulOptionBinding)bind(component, view, R.layout.activity_fl_71_useful_option);
  }
}
