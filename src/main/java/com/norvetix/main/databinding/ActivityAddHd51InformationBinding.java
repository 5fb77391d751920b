/*
 * Declares the typed binding for layout activity_add_hd_51_information: public final fields for
 * eighteen views, such as four hair-length rows each made of a layout, an image and a text, plus
 * the HdInformationModel variable held in mViewModel. The constructor only stores views that a
 * subclass has already looked up, and setViewModel is left abstract for that subclass. Each static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this same layout id. Overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.norvetix.main.R;
import com.norvetix.main.device.hd.information.viewmodel.HdInformationModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityAddHd51InformationBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAddSuccess;

  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ImageView imvHairLength1;

  @NonNull
  public final ImageView imvHairLength2;

  @NonNull
  public final ImageView imvHairLength3;

  @NonNull
  public final ImageView imvHairLength4;

  @NonNull
  public final ImageView imvOne;

  @NonNull
  public final ImageView imvTwo;

  @NonNull
  public final RelativeLayout layoutHairLength1;

  @NonNull
  public final RelativeLayout layoutHairLength2;

  @NonNull
  public final RelativeLayout layoutHairLength3;

  @NonNull
  public final RelativeLayout layoutHairLength4;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHairLength1;

  @NonNull
  public final TextView tvHairLength2;

  @NonNull
  public final TextView tvHairLength3;

  @NonNull
  public final TextView tvHairLength4;

  /**
   * Marked Bindable so its changes can be announced under BR.viewModel; the subclass's
   * setViewModel writes it and getViewModel reads it, and it stays null until set.
   */
  @Bindable
  protected HdInformationModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch; the
   * other arguments are the child views already found, copied one to one into the fields above.
   */
  protected ActivityAddHd51InformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnAddSuccess, DslTabLayout dslTabLayout,
      ClearEditText etName, ImageView imvHairLength1, ImageView imvHairLength2,
      ImageView imvHairLength3, ImageView imvHairLength4, ImageView imvOne, ImageView imvTwo,
      RelativeLayout layoutHairLength1, RelativeLayout layoutHairLength2,
      RelativeLayout layoutHairLength3, RelativeLayout layoutHairLength4, TitleBar titleBar,
      TextView tvHairLength1, TextView tvHairLength2, TextView tvHairLength3,
      TextView tvHairLength4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddSuccess = btnAddSuccess;
    this.dslTabLayout = dslTabLayout;
    this.etName = etName;
    this.imvHairLength1 = imvHairLength1;
    this.imvHairLength2 = imvHairLength2;
    this.imvHairLength3 = imvHairLength3;
    this.imvHairLength4 = imvHairLength4;
    this.imvOne = imvOne;
    this.imvTwo = imvTwo;
    this.layoutHairLength1 = layoutHairLength1;
    this.layoutHairLength2 = layoutHairLength2;
    this.layoutHairLength3 = layoutHairLength3;
    this.layoutHairLength4 = layoutHairLength4;
    this.titleBar = titleBar;
    this.tvHairLength1 = tvHairLength1;
    this.tvHairLength2 = tvHairLength2;
    this.tvHairLength3 = tvHairLength3;
    this.tvHairLength4 = tvHairLength4;
  }

  public abstract void setViewModel(@Nullable HdInformationModel viewModel);

  @Nullable
  public HdInformationModel getViewModel() {
    // Returns the value last passed to setViewModel, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static ActivityAddHd51InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the global default component, which is null unless one was set on
    // DataBindingUtil, so any custom binding adapters depend on that global setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityAddHd51InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityAddHd51InformationBinding>inflateInternal(inflater, R.layout.activity_add_hd_51_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddHd51InformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityAddHd51InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<ActivityAddHd51InformationBinding>inflateInternal(inflater, R.layout.activity_add_hd_51_information, null, false, component);
  }

  public static ActivityAddHd51InformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAddHd51InformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating one; the cast assumes the view
    // came from this same layout.
    return (ActivityAddHd51InformationBinding)bind(component, view, R.layout.activity_add_hd_51_information);
  }
}
