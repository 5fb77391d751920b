/*
 * Declares the data-binding type for the activity_tc_51_base_wallpaper layout, holding a
 * select-all check box, a SmartRefreshLayout, a RecyclerView and a TitleBar. The static inflate
 * and bind methods get a binding object from ViewDataBinding using the default binding component.
 * They then cast it to this type, so what they return is a concrete subclass found through the
 * data-binding registry.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class BaseWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  public BaseWallpaperBinding(Object _bindingComponent, View _root,
      CheckBox selectAllCheckBox, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      TitleBar titleBar) {
    // The trailing 0 tells ViewDataBinding that this layout observes no local fields, so no change
    // listeners are set up for it.
    super(_bindingComponent, _root, 0);
    this.selectAllCheckBox = selectAllCheckBox;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static BaseWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast holds only if the registry maps this layout resource to a subclass of this type;
    // otherwise a ClassCastException is thrown here.
    return (BaseWallpaperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tc_51_base_wallpaper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return (BaseWallpaperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tc_51_base_wallpaper, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseWallpaperBinding bind(@NonNull View view) {
    return (BaseWallpaperBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tc_51_base_wallpaper);
  }
}
