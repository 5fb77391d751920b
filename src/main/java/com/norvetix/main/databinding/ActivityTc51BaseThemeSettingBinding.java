/*
 * Gives typed access to the views of the activity_tc_51_base_theme_setting layout and holds a
 * Tc51ModeModel for it. Every static inflate or bind method passes that layout id to the data
 * binding library, which builds the concrete subclass and fills the five final view fields once in
 * the constructor. The view model stays replaceable through the abstract setViewModel.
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

public abstract class ActivityTc51BaseThemeSettingBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbNoVoice;

  @NonNull
  public final ConstraintLayout layoutAutoWallpaper;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAutoWallpaperDes;

  @NonNull
  public final TextView tvNoVoice;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last set, including null.
   */
  @Bindable
  protected Tc51ModeModel mViewModel;

  /**
   * Takes views already located in the inflated tree; _localFieldCount is the number of observable
   * fields the base class will watch.
   */
  protected ActivityTc51BaseThemeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbNoVoice, ConstraintLayout layoutAutoWallpaper,
      TitleBar titleBar, TextView tvAutoWallpaperDes, TextView tvNoVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNoVoice = cbNoVoice;
    this.layoutAutoWallpaper = layoutAutoWallpaper;
    this.titleBar = titleBar;
    this.tvAutoWallpaperDes = tvAutoWallpaperDes;
    this.tvNoVoice = tvNoVoice;
  }

  public abstract void setViewModel(@Nullable Tc51ModeModel viewModel);

  @Nullable
  public Tc51ModeModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTc51BaseThemeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. When attachToRoot is true the new layout is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51BaseThemeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51BaseThemeSettingBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_theme_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc51BaseThemeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root,
    // for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51BaseThemeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51BaseThemeSettingBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_theme_setting, null, false, component);
  }

  public static ActivityTc51BaseThemeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc51BaseThemeSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this same layout.
    return (ActivityTc51BaseThemeSettingBinding)bind(component, view, R.layout.activity_tc_51_base_theme_setting);
  }
}
