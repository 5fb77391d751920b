/*
 * Data-binding base for the fragment_image_mojito layout: it holds the MojitoView, the loading and
 * image cover FrameLayouts, and the bound ImageMojitoChildViewModel. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout resource. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view that was already inflated.
 * FragmentImageMojitoBindingImpl provides setViewModel and the rebind handling.
 */
package com.lorvinix.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvinix.basics.R;
import com.lorvinix.basics.mojito.viewmodel.ImageMojitoChildViewModel;

import net.mikaelzero.mojito.MojitoView;

@SuppressWarnings("unchecked")
public abstract class FragmentImageMojitoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imageCoverLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final MojitoView mojitoView;

  @Bindable
  protected ImageMojitoChildViewModel mViewModel;

  /**
   * The subclass passes in views it has already found, so these final fields are assigned once and
   * stay fixed.
   */
  public FragmentImageMojitoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imageCoverLayout, FrameLayout loadingLayout, MojitoView mojitoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCoverLayout = imageCoverLayout;
    this.loadingLayout = loadingLayout;
    this.mojitoView = mojitoView;
  }

  /**
   * The implementation keeps the value in mViewModel for getViewModel to return; it is null until
   * first set.
   */
  public abstract void setViewModel(@Nullable ImageMojitoChildViewModel viewModel);

  @Nullable
  public ImageMojitoChildViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentImageMojitoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageMojitoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; a null root leaves it
    // detached.
    return ViewDataBinding.<FragmentImageMojitoBinding>inflateInternal(inflater, R.layout.fragment_image_mojito, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageMojitoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageMojitoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller has to place binding.getRoot() into a view
    // hierarchy.
    return ViewDataBinding.<FragmentImageMojitoBinding>inflateInternal(inflater, R.layout.fragment_image_mojito, null, false, component);
  }

  public static FragmentImageMojitoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageMojitoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast means the view must be the root of a fragment_image_mojito layout.
    return (FragmentImageMojitoBinding)bind(component, view, R.layout.fragment_image_mojito);
  }
}
