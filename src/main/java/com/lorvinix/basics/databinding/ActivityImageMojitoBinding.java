/*
 * Data-binding base for the activity_image_mojito layout: it holds the layout's view pager,
 * indicator and user custom FrameLayouts, plus the bound ImageMojitoViewModel. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout resource. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The bind overloads attach a
 * binding to a view that is already inflated. ActivityImageMojitoBindingImpl supplies setViewModel
 * and the rebind logic.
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
import com.lorvinix.basics.mojito.viewmodel.ImageMojitoViewModel;

import net.mikaelzero.mojito.tools.NoScrollViewPager;

@SuppressWarnings("unchecked")
public abstract class ActivityImageMojitoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout indicatorLayout;

  @NonNull
  public final FrameLayout userCustomLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  @Bindable
  protected ImageMojitoViewModel mViewModel;

  /**
   * The views arrive already located by the subclass, so each final field is set once here and
   * never changes.
   */
  public ActivityImageMojitoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout indicatorLayout, FrameLayout userCustomLayout, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorLayout = indicatorLayout;
    this.userCustomLayout = userCustomLayout;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the value in mViewModel, which is what getViewModel returns; it
   * stays null until this is called.
   */
  public abstract void setViewModel(@Nullable ImageMojitoViewModel viewModel);

  @Nullable
  public ImageMojitoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityImageMojitoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageMojitoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root may be null, in which case
    // nothing is attached.
    return ViewDataBinding.<ActivityImageMojitoBinding>inflateInternal(inflater, R.layout.activity_image_mojito, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageMojitoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageMojitoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // view tree itself.
    return ViewDataBinding.<ActivityImageMojitoBinding>inflateInternal(inflater, R.layout.activity_image_mojito, null, false, component);
  }

  public static ActivityImageMojitoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageMojitoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an activity_image_mojito
    // layout.
    return (ActivityImageMojitoBinding)bind(component, view, R.layout.activity_image_mojito);
  }
}
