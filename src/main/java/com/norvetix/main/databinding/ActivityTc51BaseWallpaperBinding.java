/*
 * Typed handle on the activity_tc_51_base_wallpaper layout: a checkbox with its label, a
 * pull-to-refresh container, a RecyclerView and a title bar, plus a Tc51BaseWallpaperModel. The
 * static inflate and bind methods all resolve through the data binding library with this layout
 * id. The library constructs the concrete subclass, which supplies the five final view fields, and
 * setViewModel is left to that subclass.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tc51.viewmodel.Tc51BaseWallpaperModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTc51BaseWallpaperBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbAutoWallpaper;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBaseWallpaper;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAutoWallpaper;

  @Bindable
  protected Tc51BaseWallpaperModel mViewModel;

  /**
   * The five views arrive already found, and assigning them here keeps them fixed for the lifetime
   * of the binding.
   */
  protected ActivityTc51BaseWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAutoWallpaper, SmartRefreshLayout refreshLayout,
      RecyclerView rvBaseWallpaper, TitleBar titleBar, TextView tvAutoWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAutoWallpaper = cbAutoWallpaper;
    this.refreshLayout = refreshLayout;
    this.rvBaseWallpaper = rvBaseWallpaper;
    this.titleBar = titleBar;
    this.tvAutoWallpaper = tvAutoWallpaper;
  }

  public abstract void setViewModel(@Nullable Tc51BaseWallpaperModel viewModel);

  @Nullable
  public Tc51BaseWallpaperModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTc51BaseWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, root only lends layout
    // parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51BaseWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51BaseWallpaperBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc51BaseWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51BaseWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the root is not placed anywhere and gets no
    // parent layout parameters.
    return ViewDataBinding.<ActivityTc51BaseWallpaperBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_wallpaper, null, false, component);
  }

  public static ActivityTc51BaseWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc51BaseWallpaperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from activity_tc_51_base_wallpaper, which is what makes the
    // cast hold.
    return (ActivityTc51BaseWallpaperBinding)bind(component, view, R.layout.activity_tc_51_base_wallpaper);
  }
}
