/*
 * Gives a screen typed access to the views of the activity_add_tb_92_information layout and to one
 * bindable Tb92InformationViewModel, built on the androidx ViewDataBinding base. The static
 * inflate and bind factories pass the layout id to ViewDataBinding, which creates the concrete
 * subclass. That subclass supplies the looked-up views to the protected constructor and implements
 * setViewModel. The view fields are final and set once at construction, while the model may be
 * swapped or cleared later.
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
import com.norvetix.main.device.tb.tb92.viewmodel.Tb92InformationViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityAddTb92InformationBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAddSuccess;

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
  public final TextView tvInformationModel;

  /**
   * Written by the subclass in setViewModel and returned by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected Tb92InformationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers. Views
   * are stored as passed, so argument order matters where types repeat (three ImageViews, two
   * TextViews).
   */
  protected ActivityAddTb92InformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnAddSuccess, DslTabLayout dslTabLayout,
      ClearEditText etName, ImageView imvDeviceBg, ImageView imvOne, ImageView imvTwo,
      LinearLayout layoutInformationModel, MaterialSpinner spUpStyle, TitleBar titleBar,
      TextView tvBirthday, TextView tvInformationModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddSuccess = btnAddSuccess;
    this.dslTabLayout = dslTabLayout;
    this.etName = etName;
    this.imvDeviceBg = imvDeviceBg;
    this.imvOne = imvOne;
    this.imvTwo = imvTwo;
    this.layoutInformationModel = layoutInformationModel;
    this.spUpStyle = spUpStyle;
    this.titleBar = titleBar;
    this.tvBirthday = tvBirthday;
    this.tvInformationModel = tvInformationModel;
  }

  /**
   * Implementations store the model and schedule a rebind so bound views reflect it.
   */
  public abstract void setViewModel(@Nullable Tb92InformationViewModel viewModel);

  @Nullable
  public Tb92InformationViewModel getViewModel() {
    // Null before any model is assigned or after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityAddTb92InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the app-wide default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddTb92InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the returned root view is
    // not added to it.
    return ViewDataBinding.<ActivityAddTb92InformationBinding>inflateInternal(inflater, R.layout.activity_add_tb_92_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddTb92InformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddTb92InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root starts detached and its layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<ActivityAddTb92InformationBinding>inflateInternal(inflater, R.layout.activity_add_tb_92_information, null, false, component);
  }

  public static ActivityAddTb92InformationBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAddTb92InformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from this layout, because the base bind builds a
    // binding for that layout id.
    return (ActivityAddTb92InformationBinding)bind(component, view, R.layout.activity_add_tb_92_information);
  }
}
