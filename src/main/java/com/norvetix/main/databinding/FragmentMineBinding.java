/*
 * Exposes the views of the fragment_mine layout as public final fields, so callers reach them
 * without repeated lookups. Callers get an instance from an inflate overload, which inflates
 * R.layout.fragment_mine, or from bind, which wraps an already inflated view. Every path ends in a
 * ViewDataBinding helper that returns the concrete subclass. That subclass resolves each view and
 * passes it to the protected constructor, which only stores it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.main.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView interestsList;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final LinearLayout layoutInterests;

  @NonNull
  public final LinearLayout layoutMallDetail;

  @NonNull
  public final LinearLayout layoutMineHelp;

  @NonNull
  public final LinearLayout layoutMineTop;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutUpdata;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final RecyclerView shopDetailList;

  @NonNull
  public final ImageView test;

  @NonNull
  public final AppCompatTextView tvAllOrder;

  @NonNull
  public final TextView tvInterestsTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvUserType;

  /**
   * Takes the resolved views in a fixed order that the subclass call must match argument by
   * argument. Swapping two views of the same type, such as two LinearLayouts, would still compile
   * but would bind the wrong view to a field.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView interestsList, AppCompatImageView ivHead, LinearLayout layoutInterests,
      LinearLayout layoutMallDetail, LinearLayout layoutMineHelp, LinearLayout layoutMineTop,
      LinearLayout layoutOrder, LinearLayout layoutPrivacy, LinearLayout layoutSetting,
      LinearLayout layoutUpdata, LinearLayout layoutUser, RecyclerView orderList,
      RecyclerView shopDetailList, ImageView test, AppCompatTextView tvAllOrder,
      TextView tvInterestsTitle, TextView tvName, TextView tvOrderTitle, TextView tvPoint,
      TextView tvUserType) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.interestsList = interestsList;
    this.ivHead = ivHead;
    this.layoutInterests = layoutInterests;
    this.layoutMallDetail = layoutMallDetail;
    this.layoutMineHelp = layoutMineHelp;
    this.layoutMineTop = layoutMineTop;
    this.layoutOrder = layoutOrder;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutSetting = layoutSetting;
    this.layoutUpdata = layoutUpdata;
    this.layoutUser = layoutUser;
    this.orderList = orderList;
    this.shopDetailList = shopDetailList;
    this.test = test;
    this.tvAllOrder = tvAllOrder;
    this.tvInterestsTitle = tvInterestsTitle;
    this.tvName = tvName;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPoint = tvPoint;
    this.tvUserType = tvUserType;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null when none has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding as the type named in the explicit type argument.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no parent layout
    // params are applied to it.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // With three arguments, this call resolves to the static ViewDataBinding.bind inherited from
    // the base class, not to the overloads declared here. The cast holds only for a view inflated
    // from fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
