/*
 * Declares the typed view fields of the banner details layout for the data binding library, along
 * with the static entry points that create or attach a binding for it. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, and the bind overloads go through
 * ViewDataBinding.bind. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so each object returned is a
 * subclass whose constructor supplies the views.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.base.BaseWebView;
import com.norvetix.main.R;

public abstract class ActivityBannerDatailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvLoading;

  @NonNull
  public final ImageView imvNoWifi;

  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final ConstraintLayout layoutNoNet;

  @NonNull
  public final ConstraintLayout layoutWeb;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNoWifi;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final BaseWebView webView;

  /**
   * Only stores the views handed in by the subclass and looks nothing up. _localFieldCount tells
   * the base class how many observable fields the binding tracks.
   */
  protected ActivityBannerDatailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, ImageView imvLoading, ImageView imvNoWifi, ConstraintLayout layoutLoading,
      ConstraintLayout layoutNoNet, ConstraintLayout layoutWeb, TitleBar titleBar,
      TextView tvNoWifi, TextView tvReload, BaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.imvLoading = imvLoading;
    this.imvNoWifi = imvNoWifi;
    this.layoutLoading = layoutLoading;
    this.layoutNoNet = layoutNoNet;
    this.layoutWeb = layoutWeb;
    this.titleBar = titleBar;
    this.tvNoWifi = tvNoWifi;
    this.tvReload = tvReload;
    this.webView = webView;
  }

  @NonNull
  public static ActivityBannerDatailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannerDatailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBannerDatailsBinding>inflateInternal(inflater, R.layout.activity_banner_datails, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBannerDatailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannerDatailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBannerDatailsBinding>inflateInternal(inflater, R.layout.activity_banner_datails, null, false, component);
  }

  public static ActivityBannerDatailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBannerDatailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for view, and the result is cast back to
    // this abstract type.
    return (ActivityBannerDatailsBinding)bind(component, view, R.layout.activity_banner_datails);
  }
}
