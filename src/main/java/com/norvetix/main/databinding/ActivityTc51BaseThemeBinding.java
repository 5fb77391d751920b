/*
 * Declares the typed view fields for the activity_tc_51_base_theme layout together with one
 * bindable variable, mViewModel, of type Tc51BaseThemeActivity. inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in the static ViewDataBinding.bind, each
 * given this layout's id, with DataBindingUtil.getDefaultComponent() filled in where no component
 * is passed. The runtime creates the concrete subclass, which passes the found views into the
 * protected constructor by position. setViewModel is left to that subclass, while getViewModel
 * reads the shared field directly.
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
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tc51.Tc51BaseThemeActivity;

/**
 * Not instantiated directly; inflate and bind return the concrete subclass for this layout.
 */
@SuppressWarnings("WeakerAccess")
public abstract class ActivityTc51BaseThemeBinding extends ViewDataBinding {
  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final ImageView imvBaseCountdown;

  @NonNull
  public final ImageView imvBaseInteresting;

  @NonNull
  public final ImageView imvBasePartition;

  @NonNull
  public final ConstraintLayout layoutCountdown;

  @NonNull
  public final ConstraintLayout layoutInteresting;

  @NonNull
  public final ConstraintLayout layoutPartition;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCountdownEdit;

  @NonNull
  public final TextView tvCountdownName;

  @NonNull
  public final TextView tvCountdownTitle;

  @NonNull
  public final TextView tvInteresting;

  @NonNull
  public final TextView tvInterestingEdit;

  @NonNull
  public final TextView tvInterestingName;

  @NonNull
  public final TextView tvInterestingTitle;

  @NonNull
  public final TextView tvPartition;

  @NonNull
  public final TextView tvPartitionEdit;

  @NonNull
  public final TextView tvPartitionName;

  @NonNull
  public final TextView tvPartitionTitle;

  @Bindable
  protected Tc51BaseThemeActivity mViewModel;

  /**
   * Arguments fill fields by position, so the subclass must pass views in exactly this order.
   */
  protected ActivityTc51BaseThemeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DslTabLayout dslTabLayout, ImageView imvBaseCountdown,
      ImageView imvBaseInteresting, ImageView imvBasePartition, ConstraintLayout layoutCountdown,
      ConstraintLayout layoutInteresting, ConstraintLayout layoutPartition, TitleBar titleBar,
      TextView tvCountdown, TextView tvCountdownEdit, TextView tvCountdownName,
      TextView tvCountdownTitle, TextView tvInteresting, TextView tvInterestingEdit,
      TextView tvInterestingName, TextView tvInterestingTitle, TextView tvPartition,
      TextView tvPartitionEdit, TextView tvPartitionName, TextView tvPartitionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dslTabLayout = dslTabLayout;
    this.imvBaseCountdown = imvBaseCountdown;
    this.imvBaseInteresting = imvBaseInteresting;
    this.imvBasePartition = imvBasePartition;
    this.layoutCountdown = layoutCountdown;
    this.layoutInteresting = layoutInteresting;
    this.layoutPartition = layoutPartition;
    this.titleBar = titleBar;
    this.tvCountdown = tvCountdown;
    this.tvCountdownEdit = tvCountdownEdit;
    this.tvCountdownName = tvCountdownName;
    this.tvCountdownTitle = tvCountdownTitle;
    this.tvInteresting = tvInteresting;
    this.tvInterestingEdit = tvInterestingEdit;
    this.tvInterestingName = tvInterestingName;
    this.tvInterestingTitle = tvInterestingTitle;
    this.tvPartition = tvPartition;
    this.tvPartitionEdit = tvPartitionEdit;
    this.tvPartitionName = tvPartitionName;
    this.tvPartitionTitle = tvPartitionTitle;
  }

  /**
   * Implemented by the subclass, which also routes setVariable calls carrying BR.viewModel here.
   */
  public abstract void setViewModel(@Nullable Tc51BaseThemeActivity viewModel);

  @Nullable
  public Tc51BaseThemeActivity getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityTc51BaseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the built tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51BaseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding the runtime builds; the type argument only fixes this call's
    // static return type.
    return ViewDataBinding.<ActivityTc51BaseThemeBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc51BaseThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51BaseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the returned root without a parent until the caller adds it.
    return ViewDataBinding.<ActivityTc51BaseThemeBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_theme, null, false, component);
  }

  public static ActivityTc51BaseThemeBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc51BaseThemeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's id and casts the result to this
    // class.
    return (ActivityTc51BaseThemeBinding)bind(component, view, R.layout.activity_tc_51_base_theme);
  }
}
