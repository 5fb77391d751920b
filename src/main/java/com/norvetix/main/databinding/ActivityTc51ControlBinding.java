/*
 * Typed access to the activity_tc_51_control layout together with its Tc51ControlViewModel.
 * Besides plain views (two ConstraintLayouts, a DslTabLayout and a title bar) it exposes two
 * nested bindings, base and toothbrush, each wrapping an included layout. Callers reach those
 * inner views through base and toothbrush rather than through fields of this class. The static
 * inflate and bind methods route to the data binding library with this layout id, which builds the
 * concrete subclass and fills the six final fields.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tc51.viewmodel.Tc51ControlViewModel;

public abstract class ActivityTc51ControlBinding extends ViewDataBinding {

  @NonNull
  public final LayoutTc51BaseBinding base;

  @NonNull
  public final ConstraintLayout layoutBottomTab;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final DslTabLayout tabDevice;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LayoutTc51ToothbrushBinding toothbrush;

  /**
   * Stays null until setViewModel stores a model; getViewModel hands back the stored reference.
   */
  @Bindable
  protected Tc51ControlViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches; the two
   * nested bindings arrive already built.
   */
  protected ActivityTc51ControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTc51BaseBinding base, ConstraintLayout layoutBottomTab,
      ConstraintLayout layoutControl, DslTabLayout tabDevice, TitleBar titleBar,
      LayoutTc51ToothbrushBinding toothbrush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.base = base;
    this.layoutBottomTab = layoutBottomTab;
    this.layoutControl = layoutControl;
    this.tabDevice = tabDevice;
    this.titleBar = titleBar;
    this.toothbrush = toothbrush;
  }

  public abstract void setViewModel(@Nullable Tc51ControlViewModel viewModel);

  @Nullable
  public Tc51ControlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTc51ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent. Only when attachToRoot is true does the inflated
    // layout become a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51ControlBinding>inflateInternal(inflater, R.layout.activity_tc_51_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc51ControlBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must attach its root, for example as the content
    // view of an activity.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51ControlBinding>inflateInternal(inflater, R.layout.activity_tc_51_control, null, false, component);
  }

  public static ActivityTc51ControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc51ControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that is the root of activity_tc_51_control.
    return (ActivityTc51ControlBinding)bind(component, view, R.layout.activity_tc_51_control);
  }
}
