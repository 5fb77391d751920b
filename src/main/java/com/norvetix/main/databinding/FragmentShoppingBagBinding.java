/*
 * Holds direct references to the views of the fragment_shopping_bag layout, including the web view
 * and the loading and no-network panels, as public final fields. Instances come from an inflate
 * overload, which inflates R.layout.fragment_shopping_bag through a ViewDataBinding helper, or
 * from bind, which wraps an already inflated view. Either way the concrete subclass passes the
 * resolved views to the protected constructor, which stores them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.base.BaseWebView;
import com.norvetix.main.R;

public abstract class FragmentShoppingBagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvLoading;

  @NonNull
  public final ImageView imvNoWifi;

  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutNoNet;

  @NonNull
  public final ConstraintLayout layoutWeb;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final BaseWebView webView;

  /**
   * Arguments must come in this exact order. imvLoading and imvNoWifi share a type, so swapping
   * them would compile and silently cross the two fields.
   */
  protected FragmentShoppingBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvLoading, ImageView imvNoWifi, ConstraintLayout layoutLoading,
      LinearLayout layoutNoNet, ConstraintLayout layoutWeb, TextView tvReload, BaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvLoading = imvLoading;
    this.imvNoWifi = imvNoWifi;
    this.layoutLoading = layoutLoading;
    this.layoutNoNet = layoutNoNet;
    this.layoutWeb = layoutWeb;
    this.tvReload = tvReload;
    this.webView = webView;
  }

  @NonNull
  public static FragmentShoppingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, supplying the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingBagBinding>inflateInternal(inflater, R.layout.fragment_shopping_bag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for the caller to add.
    return ViewDataBinding.<FragmentShoppingBagBinding>inflateInternal(inflater, R.layout.fragment_shopping_bag, null, false, component);
  }

  public static FragmentShoppingBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingBagBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the three-argument ViewDataBinding.bind inherited from the base class. The cast
    // holds only for a view inflated from fragment_shopping_bag.
    return (FragmentShoppingBagBinding)bind(component, view, R.layout.fragment_shopping_bag);
  }
}
