/*
 * Exposes the views of the activity_tc_51_base_wallpaper_setting layout (a title bar, a
 * ConstraintLayout row, a checkbox, and a label with a description text) and keeps a Tc51ModeModel
 * for them. All static entry points end in the data binding library with this layout id. The
 * library creates the concrete subclass, whose constructor hands over the five views once; only
 * the view model can change later, through setViewModel.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tc51.viewmodel.Tc51ModeModel;

public abstract class ActivityTc51BaseWallpaperSettingBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbAutoWallpaper;

  @NonNull
  public final ConstraintLayout layoutAutoWallpaper;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAutoWallpaper;

  @NonNull
  public final TextView tvAutoWallpaperDes;

  @Bindable
  protected Tc51ModeModel mViewModel;

  /**
   * The views are final, so the binding never re-resolves them; _localFieldCount goes straight to
   * the parent for observable field tracking.
   */
  protected ActivityTc51BaseWallpaperSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAutoWallpaper, ConstraintLayout layoutAutoWallpaper,
      TitleBar titleBar, TextView tvAutoWallpaper, TextView tvAutoWallpaperDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAutoWallpaper = cbAutoWallpaper;
    this.layoutAutoWallpaper = layoutAutoWallpaper;
    this.titleBar = titleBar;
    this.tvAutoWallpaper = tvAutoWallpaper;
    this.tvAutoWallpaperDes = tvAutoWallpaperDes;
  }

  public abstract void setViewModel(@Nullable Tc51ModeModel viewModel);

  @Nullable
  public Tc51ModeModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTc51BaseWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent. attachToRoot decides whether the inflated view is
    // added to root or only measured against its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51BaseWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51BaseWallpaperSettingBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_wallpaper_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc51BaseWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached and must be placed by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51BaseWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51BaseWallpaperSettingBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_wallpaper_setting, null, false, component);
  }

  public static ActivityTc51BaseWallpaperSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc51BaseWallpaperSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind never inflates; it wraps an existing view, so that view must come from this same layout
    // for the cast to hold.
    return (ActivityTc51BaseWallpaperSettingBinding)bind(component, view, R.layout.activity_tc_51_base_wallpaper_setting);
  }
}
