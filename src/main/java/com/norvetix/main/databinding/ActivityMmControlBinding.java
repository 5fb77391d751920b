/*
 * Declares the typed view holder for the activity_mm_control layout: one final field per view with
 * an ID, plus a bindable ControlMmViewModel slot. The static inflate and bind methods all route to
 * the data binding library with R.layout.activity_mm_control. The library creates the concrete
 * subclass and fills the fields through the protected constructor. Callers get an instance first
 * and then hand it a view model through setViewModel, which the subclass implements. getViewModel
 * only returns whatever was last stored.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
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
import com.norvetix.main.R;
import com.norvetix.main.device.mm.controls.viewmodel.ControlMmViewModel;

/**
 * Abstract so that the view references and the view model slot live here while the rebinding logic
 * lives in the subclass; callers should depend on this type rather than the subclass.
 */
public abstract class ActivityMmControlBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardColorTemperature;

  @NonNull
  public final CardView cardLuminance;

  @NonNull
  public final CheckBox cbBackOnOff;

  @NonNull
  public final CheckBox cbMainOnOff;

  @NonNull
  public final ConstraintLayout controlContentLayout;

  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final ImageView imvCharging;

  @NonNull
  public final ImageView imvColorTemperature;

  @NonNull
  public final ImageView imvElectric;

  @NonNull
  public final ImageView imvLuminance;

  @NonNull
  public final ImageView imvVm;

  @NonNull
  public final ImageView imvVmBack;

  @NonNull
  public final ImageView imvVmFront;

  @NonNull
  public final ImageView imvVmMode;

  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final SeekBar seekbarColorTemperature;

  @NonNull
  public final SeekBar seekbarLuminance;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvVmMode;

  /**
   * The subclass's setViewModel writes this field and its binding pass reads it; it stays null
   * until a view model is set.
   */
  @Bindable
  protected ControlMmViewModel mViewModel;

  /**
   * Each view argument is stored unchanged, and _localFieldCount tells the base class how many
   * observable fields the subclass may register listeners for.
   */
  protected ActivityMmControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardColorTemperature, CardView cardLuminance, CheckBox cbBackOnOff,
      CheckBox cbMainOnOff, ConstraintLayout controlContentLayout, DslTabLayout dslTabLayout,
      ImageView imvCharging, ImageView imvColorTemperature, ImageView imvElectric,
      ImageView imvLuminance, ImageView imvVm, ImageView imvVmBack, ImageView imvVmFront,
      ImageView imvVmMode, FrameLayout mask, SeekBar seekbarColorTemperature,
      SeekBar seekbarLuminance, TitleBar titleBar, TextView tvVmMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardColorTemperature = cardColorTemperature;
    this.cardLuminance = cardLuminance;
    this.cbBackOnOff = cbBackOnOff;
    this.cbMainOnOff = cbMainOnOff;
    this.controlContentLayout = controlContentLayout;
    this.dslTabLayout = dslTabLayout;
    this.imvCharging = imvCharging;
    this.imvColorTemperature = imvColorTemperature;
    this.imvElectric = imvElectric;
    this.imvLuminance = imvLuminance;
    this.imvVm = imvVm;
    this.imvVmBack = imvVmBack;
    this.imvVmFront = imvVmFront;
    this.imvVmMode = imvVmMode;
    this.mask = mask;
    this.seekbarColorTemperature = seekbarColorTemperature;
    this.seekbarLuminance = seekbarLuminance;
    this.titleBar = titleBar;
    this.tvVmMode = tvVmMode;
  }

  public abstract void setViewModel(@Nullable ControlMmViewModel viewModel);

  @Nullable
  public ControlMmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMmControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Usual entry point, using the default binding component; when attachToRoot is true the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMmControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMmControlBinding>inflateInternal(inflater, R.layout.activity_mm_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMmControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMmControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the layout is inflated detached and takes no
    // layout params from a parent.
    return ViewDataBinding.<ActivityMmControlBinding>inflateInternal(inflater, R.layout.activity_mm_control, null, false, component);
  }

  public static ActivityMmControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMmControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one; the view must come
    // from activity_mm_control for the result to be this type.
    return (ActivityMmControlBinding)bind(component, view, R.layout.activity_mm_control);
  }
}
