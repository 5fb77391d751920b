/*
 * Exposes the views of the activity_add_mm_information_second layout as public final fields,
 * together with an optional MmInformationSecondModel. Static factories either inflate that layout
 * or bind an existing view of it. The inflate overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). All inflation goes through
 * ViewDataBinding.inflateInternal and all binding through ViewDataBinding.bind, both keyed by
 * R.layout.activity_add_mm_information_second. The concrete subclass fills the fields through the
 * protected constructor and implements setViewModel, which is how the model's deviceName reaches
 * etName.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.norvetix.main.R;
import com.norvetix.main.device.mm.information.viewmodel.MmInformationSecondModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Abstract because the view lookup and the model-to-view update live in the subclass; instances
 * come from inflate or bind.
 */
public abstract class ActivityAddMmInformationSecondBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAddSuccess;

  @NonNull
  public final QMUIRoundButton btnLocation1;

  @NonNull
  public final QMUIRoundButton btnLocation2;

  @NonNull
  public final QMUIRoundButton btnLocation3;

  @NonNull
  public final QMUIRoundButton btnLocation4;

  @NonNull
  public final QMUIRoundButton btnLocation5;

  @NonNull
  public final QMUIRoundButton btnLocation6;

  @NonNull
  public final QMUIRoundButton btnLocation7;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final LinearLayout layoutDeviceName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBasicInfoTitle;

  @NonNull
  public final TextView tvLocationTitle;

  @Bindable
  protected MmInformationSecondModel mViewModel;

  /**
   * Each argument lands in the field of the same name, so callers must keep this exact order.
   * _localFieldCount is the number of observable slots the base class tracks for this binding.
   */
  protected ActivityAddMmInformationSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnAddSuccess, QMUIRoundButton btnLocation1,
      QMUIRoundButton btnLocation2, QMUIRoundButton btnLocation3, QMUIRoundButton btnLocation4,
      QMUIRoundButton btnLocation5, QMUIRoundButton btnLocation6, QMUIRoundButton btnLocation7,
      ClearEditText etName, LinearLayout layoutDeviceName, TitleBar titleBar,
      TextView tvBasicInfoTitle, TextView tvLocationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddSuccess = btnAddSuccess;
    this.btnLocation1 = btnLocation1;
    this.btnLocation2 = btnLocation2;
    this.btnLocation3 = btnLocation3;
    this.btnLocation4 = btnLocation4;
    this.btnLocation5 = btnLocation5;
    this.btnLocation6 = btnLocation6;
    this.btnLocation7 = btnLocation7;
    this.etName = etName;
    this.layoutDeviceName = layoutDeviceName;
    this.titleBar = titleBar;
    this.tvBasicInfoTitle = tvBasicInfoTitle;
    this.tvLocationTitle = tvLocationTitle;
  }

  public abstract void setViewModel(@Nullable MmInformationSecondModel viewModel);

  @Nullable
  public MmInformationSecondModel getViewModel() {
    // Null until a model is set, and null again after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityAddMmInformationSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added under root. With false, root only supplies
    // layout parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMmInformationSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root, cast to
    // this type; component may be null.
    return ViewDataBinding.<ActivityAddMmInformationSecondBinding>inflateInternal(inflater, R.layout.activity_add_mm_information_second, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMmInformationSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given a parent's layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMmInformationSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMmInformationSecondBinding>inflateInternal(inflater, R.layout.activity_add_mm_information_second, null, false, component);
  }

  public static ActivityAddMmInformationSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMmInformationSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of an inflated activity_add_mm_information_second layout; the
    // binding found for it is cast to this type.
    return (ActivityAddMmInformationSecondBinding)bind(component, view, R.layout.activity_add_mm_information_second);
  }
}
