/*
 * Declares the data-binding base type for the fragment_home layout, with final fields for its
 * views. Two of those fields are nested bindings for the included no-device and device-list
 * layouts, and they are the only nullable ones. Every inflate and bind overload either passes
 * DataBindingUtil's default component or takes one explicitly, then hands the layout id to
 * ViewDataBinding, which inflates and binds the layout and returns an object of this type. The
 * class is abstract; FragmentHomeBindingImpl in this package subclasses it and supplies the views
 * through the protected constructor.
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

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvNoWifi;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * FragmentHomeBindingImpl passes null here when no view was mapped for the include, so callers
   * must check it before use; the same holds for layoutNoDevice.
   */
  @Nullable
  public final LayoutMainDeviceListBinding layoutDeviceList;

  @Nullable
  public final LayoutMainNoDeviceBinding layoutNoDevice;

  @NonNull
  public final ConstraintLayout layoutNoNet;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNoWifi;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged and sizes its tracking of observed
   * fields; FragmentHomeBindingImpl passes 0.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, ImageView imvNoWifi, LinearLayout layoutContent,
      LayoutMainDeviceListBinding layoutDeviceList, LayoutMainNoDeviceBinding layoutNoDevice,
      ConstraintLayout layoutNoNet, SmartRefreshLayout refreshLayout, TitleBar titleBar,
      TextView tvNoWifi, TextView tvReload, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.imvNoWifi = imvNoWifi;
    this.layoutContent = layoutContent;
    this.layoutDeviceList = layoutDeviceList;
    this.layoutNoDevice = layoutNoDevice;
    this.layoutNoNet = layoutNoNet;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvNoWifi = tvNoWifi;
    this.tvReload = tvReload;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the root's layout params are not applied until the caller
    // adds the view to a container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding's bind which binding to build for view; the result is
    // cast to this abstract type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
