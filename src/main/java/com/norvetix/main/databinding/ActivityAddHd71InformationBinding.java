/*
 * Gives a screen typed access to the views of the activity_add_hd_71_information layout and to one
 * bindable HdInformationModel, on top of the androidx data binding base class. The static inflate
 * and bind factories pass the layout id to ViewDataBinding, which creates the concrete subclass.
 * That subclass passes the looked-up views into the protected constructor and implements
 * setViewModel. Every view field is final and set once at construction, while the view model can
 * be replaced or cleared at any time afterwards.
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
import com.norvetix.main.device.hd.information.viewmodel.HdInformationModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityAddHd71InformationBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAddSuccess;

  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final ClearEditText etName;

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
  public final TextView tvInformationModel;

  /**
   * Shared with the subclass, which writes it in setViewModel; it stays null until a model is set,
   * so readers must handle null.
   */
  @Bindable
  protected HdInformationModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * Each view is stored exactly as passed, so callers must supply the arguments in parameter
   * order, since several share a type (two ImageViews, two TextViews).
   */
  protected ActivityAddHd71InformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnAddSuccess, DslTabLayout dslTabLayout,
      ClearEditText etName, ImageView imvOne, ImageView imvTwo, LinearLayout layoutInformationModel,
      MaterialSpinner spUpStyle, TitleBar titleBar, TextView tvBirthday,
      TextView tvInformationModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddSuccess = btnAddSuccess;
    this.dslTabLayout = dslTabLayout;
    this.etName = etName;
    this.imvOne = imvOne;
    this.imvTwo = imvTwo;
    this.layoutInformationModel = layoutInformationModel;
    this.spUpStyle = spUpStyle;
    this.titleBar = titleBar;
    this.tvBirthday = tvBirthday;
    this.tvInformationModel = tvInformationModel;
  }

  /**
   * Implementations store the model, mark bindings dirty and request a rebind so the bound views
   * pick up its values.
   */
  public abstract void setViewModel(@Nullable HdInformationModel viewModel);

  @Nullable
  public HdInformationModel getViewModel() {
    // Returns null before any model has been set or after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityAddHd71InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component, so callers need no custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddHd71InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not yet added to it.
    return ViewDataBinding.<ActivityAddHd71InformationBinding>inflateInternal(inflater, R.layout.activity_add_hd_71_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddHd71InformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddHd71InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root starts detached and its layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ActivityAddHd71InformationBinding>inflateInternal(inflater, R.layout.activity_add_hd_71_information, null, false, component);
  }

  public static ActivityAddHd71InformationBinding bind(@NonNull View view) {
    // For a view that already exists, for example one inflated elsewhere from this layout, rather
    // than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAddHd71InformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because the base bind
    // builds the binding for the given layout id.
    return (ActivityAddHd71InformationBinding)bind(component, view, R.layout.activity_add_hd_71_information);
  }
}
