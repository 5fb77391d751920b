/*
 * Gives a screen typed access to the views of the activity_add_mm_61_information layout and to one
 * bindable MM61InformationViewModel, built on the androidx ViewDataBinding base. The static
 * inflate and bind factories give the layout id to ViewDataBinding, which creates the concrete
 * subclass. That subclass hands the looked-up views to the protected constructor and implements
 * setViewModel. View fields are final and fixed at construction; the model can change or be
 * cleared later.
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
import com.norvetix.main.device.mm.viewmodel.MM61InformationViewModel;

public abstract class ActivityAddMm61InformationBinding extends ViewDataBinding {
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
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInformationModel;

  /**
   * Written by the subclass in setViewModel and read by getViewModel; null until a model is
   * assigned.
   */
  @Bindable
  protected MM61InformationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views are
   * stored as passed, so argument order matters where types repeat (three ImageViews, two
   * TextViews).
   */
  protected ActivityAddMm61InformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DslTabLayout dslTabLayout, ClearEditText etName, ImageView imvDeviceBg,
      ImageView imvOne, ImageView imvTwo, LinearLayout layoutInformationModel,
      MaterialSpinner spUpStyle, TitleBar titleBar, TextView tvConfirm,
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
    this.tvConfirm = tvConfirm;
    this.tvInformationModel = tvInformationModel;
  }

  /**
   * Implementations keep the model and schedule a rebind so bound views show its values.
   */
  public abstract void setViewModel(@Nullable MM61InformationViewModel viewModel);

  @Nullable
  public MM61InformationViewModel getViewModel() {
    // Null before a model is set or after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityAddMm61InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the app-wide default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddMm61InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the returned root view is
    // not added to it.
    return ViewDataBinding.<ActivityAddMm61InformationBinding>inflateInternal(inflater, R.layout.activity_add_mm_61_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMm61InformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddMm61InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root is detached and its layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<ActivityAddMm61InformationBinding>inflateInternal(inflater, R.layout.activity_add_mm_61_information, null, false, component);
  }

  public static ActivityAddMm61InformationBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAddMm61InformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout, since the base bind builds a
    // binding for that layout id.
    return (ActivityAddMm61InformationBinding)bind(component, view, R.layout.activity_add_mm_61_information);
  }
}
