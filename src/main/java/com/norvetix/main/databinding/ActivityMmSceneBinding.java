/*
 * Declares the typed view holder for the activity_mm_scene layout, exposing its container,
 * RecyclerView and TitleBar plus a bindable MmSceneModel slot. The static inflate and bind methods
 * route to the data binding library with R.layout.activity_mm_scene. The library creates the
 * concrete subclass and passes the views to the protected constructor.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.norvetix.main.device.mm.information.viewmodel.MmSceneModel;

public abstract class ActivityMmSceneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutScene;

  @NonNull
  public final RecyclerView rvScene;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The subclass's setViewModel stores this field and getViewModel returns it; it stays null until
   * a model is set.
   */
  @Bindable
  protected MmSceneModel mViewModel;

  protected ActivityMmSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutScene, RecyclerView rvScene, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutScene = layoutScene;
    this.rvScene = rvScene;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the subclass, which decides whether storing a model also triggers a rebind.
   */
  public abstract void setViewModel(@Nullable MmSceneModel viewModel);

  @Nullable
  public MmSceneModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMmSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Entry point with the default binding component; attachToRoot decides whether the layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMmSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMmSceneBinding>inflateInternal(inflater, R.layout.activity_mm_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMmSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMmSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the root view.
    return ViewDataBinding.<ActivityMmSceneBinding>inflateInternal(inflater, R.layout.activity_mm_scene, null, false, component);
  }

  public static ActivityMmSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMmSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_mm_scene instead of inflating again.
    return (ActivityMmSceneBinding)bind(component, view, R.layout.activity_mm_scene);
  }
}
