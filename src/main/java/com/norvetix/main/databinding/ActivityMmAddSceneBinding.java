/*
 * Provides the views of the activity_mm_add_scene layout as public final fields, together with an
 * optional MmAddSceneModel. The inflate overloads without a component forward with
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal for this
 * layout. The bind overloads go through ViewDataBinding.bind with the same id and cast the result.
 * A concrete subclass passes the views into the protected constructor and implements setViewModel.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.norvetix.main.device.mm.information.viewmodel.MmAddSceneModel;

/**
 * Abstract so callers depend on this type, while inflate and bind return the concrete instance for
 * the layout.
 */
public abstract class ActivityMmAddSceneBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final EditText editSceneName;

  @NonNull
  public final ScrollView layoutAdd;

  @NonNull
  public final ConstraintLayout layoutCover;

  @NonNull
  public final RecyclerView rvAddSceneList;

  @NonNull
  public final RecyclerView rvCoverSceneList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddSceneTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSceneNameTitle;

  @Bindable
  protected MmAddSceneModel mViewModel;

  /**
   * Arguments are stored in parameter order into fields of the same name, so the caller's argument
   * order must match. dividerLine is typed as a plain View.
   */
  protected ActivityMmAddSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, DslTabLayout dslTabLayout, EditText editSceneName, ScrollView layoutAdd,
      ConstraintLayout layoutCover, RecyclerView rvAddSceneList, RecyclerView rvCoverSceneList,
      TitleBar titleBar, TextView tvAddSceneTitle, TextView tvConfirm, TextView tvSceneNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.dslTabLayout = dslTabLayout;
    this.editSceneName = editSceneName;
    this.layoutAdd = layoutAdd;
    this.layoutCover = layoutCover;
    this.rvAddSceneList = rvAddSceneList;
    this.rvCoverSceneList = rvCoverSceneList;
    this.titleBar = titleBar;
    this.tvAddSceneTitle = tvAddSceneTitle;
    this.tvConfirm = tvConfirm;
    this.tvSceneNameTitle = tvSceneNameTitle;
  }

  public abstract void setViewModel(@Nullable MmAddSceneModel viewModel);

  @Nullable
  public MmAddSceneModel getViewModel() {
    // Returns null before any model is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityMmAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMmAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_mm_add_scene and returns the binding for its
    // root, cast to this type.
    return ViewDataBinding.<ActivityMmAddSceneBinding>inflateInternal(inflater, R.layout.activity_mm_add_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMmAddSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches the view nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMmAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMmAddSceneBinding>inflateInternal(inflater, R.layout.activity_mm_add_scene, null, false, component);
  }

  public static ActivityMmAddSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMmAddSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_mm_add_scene layout; the binding found for it is cast
    // to this type.
    return (ActivityMmAddSceneBinding)bind(component, view, R.layout.activity_mm_add_scene);
  }
}
