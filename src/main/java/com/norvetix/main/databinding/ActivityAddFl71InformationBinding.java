/*
 * Declares the typed binding for layout activity_add_fl_71_information: public final fields for
 * eleven views, plus the Fl71InformationViewModel variable held in mViewModel. The constructor
 * only stores views that a subclass has already looked up, and setViewModel is left abstract for
 * that subclass. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this same layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.norvetix.main.R;
import com.norvetix.main.device.fl.viewmodel.Fl71InformationViewModel;

public abstract class ActivityAddFl71InformationBinding extends ViewDataBinding {
  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ImageView imvDeviceBg;

  @NonNull
  public final ImageView imvOne;

  @NonNull
  public final ImageView imvTwo;

  @NonNull
  public final LinearLayout layoutInformationModel;

  @NonNull
  public final MaterialSpinner spUpStyle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInformationModel;

  /**
   * Marked Bindable so its changes can be announced under BR.viewModel; the subclass's
   * setViewModel writes it and getViewModel reads it, and it stays null until set.
   */
  @Bindable
  protected Fl71InformationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch; the
   * other arguments are the child views already found, copied into the matching fields.
   */
  protected ActivityAddFl71InformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DslTabLayout dslTabLayout, ClearEditText etName, ImageView imvDeviceBg,
      ImageView imvOne, ImageView imvTwo, LinearLayout layoutInformationModel,
      MaterialSpinner spUpStyle, TitleBar titleBar, TextView tvBirthday, TextView tvConfirm,
      TextView tvInformationModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dslTabLayout = dslTabLayout;
    this.etName = etName;
    this.imvDeviceBg = imvDeviceBg;
    this.imvOne = imvOne;
    this.imvTwo = imvTwo;
    this.layoutInformationModel = layoutInformationModel;
    this.spUpStyle = spUpStyle;
    this.titleBar = titleBar;
    this.tvBirthday = tvBirthday;
    this.tvConfirm = tvConfirm;
    this.tvInformationModel = tvInformationModel;
  }

  public abstract void setViewModel(@Nullable Fl71InformationViewModel viewModel);

  @Nullable
  public Fl71InformationViewModel getViewModel() {
    // Returns the value last passed to setViewModel, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static ActivityAddFl71InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the global default component, which is null unless one was set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityAddFl71InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityAddFl71InformationBinding>inflateInternal(inflater, R.layout.activity_add_fl_71_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFl71InformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityAddFl71InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<ActivityAddFl71InformationBinding>inflateInternal(inflater, R.layout.activity_add_fl_71_information, null, false, component);
  }

  public static ActivityAddFl71InformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAddFl71InformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating one; the cast assumes the view
    // came from this same layout.
    return (ActivityAddFl71InformationBinding)bind(component, view, R.layout.activity_add_fl_71_information);
  }
}
