/*
 * Gives the base wallpaper setting screen its binding type, which holds one CheckBox view handed
 * in by a subclass. The static factories either inflate the layout or attach to an existing view
 * through ViewDataBinding with the default binding component, then cast the result to this class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalberex.norvetix.R;

/**
 * Binding for R.layout.activity_tc_51_base_wallpaper_setting exposing one CheckBox. No other view
 * of the layout is reachable through its fields.
 */
public abstract class ActivityTc51BaseWallpaperSettingBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public ActivityTc51BaseWallpaperSettingBinding(Object _bindingComponent, View _root,
      CheckBox checkBox) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
  }

  /**
   * Throws ClassCastException if the layout id here stops matching this class.
   */
  public static ActivityTc51BaseWallpaperSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (ActivityTc51BaseWallpaperSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tc_51_base_wallpaper_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTc51BaseWallpaperSettingBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // hierarchy.
    return (ActivityTc51BaseWallpaperSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tc_51_base_wallpaper_setting, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTc51BaseWallpaperSettingBinding bind(View view) {
    // The view must come from this same layout for the cast to succeed.
    return (ActivityTc51BaseWallpaperSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tc_51_base_wallpaper_setting);
  }
}
