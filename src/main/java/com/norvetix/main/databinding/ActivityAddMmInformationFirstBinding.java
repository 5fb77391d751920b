/*
 * Gives typed, non-null access to the views of the activity_add_mm_information_first layout as
 * public final fields, together with an optional MmInformationFirstModel. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind with the same id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one. A concrete subclass supplies
 * the view references through the protected constructor and decides what setViewModel does.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.norvetix.main.device.mm.information.viewmodel.MmInformationFirstModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Abstract so callers can depend on this type, while inflate and bind return the concrete instance
 * for the layout.
 */
public abstract class ActivityAddMmInformationFirstBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAge1;

  @NonNull
  public final QMUIRoundButton btnAge2;

  @NonNull
  public final QMUIRoundButton btnAge3;

  @NonNull
  public final QMUIRoundButton btnAge4;

  @NonNull
  public final QMUIRoundButton btnAge5;

  @NonNull
  public final QMUIRoundButton btnAge6;

  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final ImageView imvFemale;

  @NonNull
  public final ImageView imvMale;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgeTitle;

  @NonNull
  public final TextView tvBasicInfoTitle;

  @Bindable
  protected MmInformationFirstModel mViewModel;

  /**
   * Stores each view in the field of the same name, so callers must pass the views in exactly this
   * parameter order. _localFieldCount tells the base class how many observable slots to track.
   */
  protected ActivityAddMmInformationFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnAge1, QMUIRoundButton btnAge2,
      QMUIRoundButton btnAge3, QMUIRoundButton btnAge4, QMUIRoundButton btnAge5,
      QMUIRoundButton btnAge6, QMUIRoundButton btnNext, ImageView imvFemale, ImageView imvMale,
      TitleBar titleBar, TextView tvAgeTitle, TextView tvBasicInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAge1 = btnAge1;
    this.btnAge2 = btnAge2;
    this.btnAge3 = btnAge3;
    this.btnAge4 = btnAge4;
    this.btnAge5 = btnAge5;
    this.btnAge6 = btnAge6;
    this.btnNext = btnNext;
    this.imvFemale = imvFemale;
    this.imvMale = imvMale;
    this.titleBar = titleBar;
    this.tvAgeTitle = tvAgeTitle;
    this.tvBasicInfoTitle = tvBasicInfoTitle;
  }

  public abstract void setViewModel(@Nullable MmInformationFirstModel viewModel);

  @Nullable
  public MmInformationFirstModel getViewModel() {
    // Returns null until setViewModel has been given a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityAddMmInformationFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMmInformationFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_add_mm_information_first and returns the binding
    // created for its root, cast to this type; component may be null.
    return ViewDataBinding.<ActivityAddMmInformationFirstBinding>inflateInternal(inflater, R.layout.activity_add_mm_information_first, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMmInformationFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMmInformationFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMmInformationFirstBinding>inflateInternal(inflater, R.layout.activity_add_mm_information_first, null, false, component);
  }

  public static ActivityAddMmInformationFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMmInformationFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of an inflated activity_add_mm_information_first layout; the
    // binding found for it is cast to this type.
    return (ActivityAddMmInformationFirstBinding)bind(component, view, R.layout.activity_add_mm_information_first);
  }
}
