/*
 * Typed access to the activity_tc_51_base_festival layout's RecyclerView and TitleBar, plus a
 * bindable Tc51BaseFestivalModel. Instances come from the static inflate and bind methods, which
 * pass this layout's resource id to ViewDataBinding so the library builds the matching concrete
 * binding. The forms without a component use DataBindingUtil's default one. Views are fixed at
 * construction, and the model is read here but stored by the subclass.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tc51.viewmodel.Tc51BaseFestivalModel;

public abstract class ActivityTc51BaseFestivalBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvBaseFestival;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected Tc51BaseFestivalModel mViewModel;

  /**
   * Both views are stored as given, and _localFieldCount is passed to ViewDataBinding as the
   * number of observed fields.
   */
  protected ActivityTc51BaseFestivalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvBaseFestival, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBaseFestival = rvBaseFestival;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable Tc51BaseFestivalModel viewModel);

  @Nullable
  public Tc51BaseFestivalModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the new layout is added to root. Otherwise root only shapes its layout
   * params.
   */
  @NonNull
  public static ActivityTc51BaseFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51BaseFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51BaseFestivalBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_festival, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc51BaseFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attach, so the layout's root params are resolved without a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityTc51BaseFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51BaseFestivalBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_festival, null, false, component);
  }

  public static ActivityTc51BaseFestivalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout id, so view should be the root of
   * this layout.
   */
  @Deprecated
  public static ActivityTc51BaseFestivalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTc51BaseFestivalBinding)bind(component, view, R.layout.activity_tc_51_base_festival);
  }
}
