/*
 * Holds the tab layout, title bar and root ConstraintLayout of activity_tc_51_control, together
 * with the bindings of its two included sub-layouts, and exposes each under more names. The
 * constructor stores five references and aliases them without creating any new object. The view
 * model field is filled through the abstract setViewmodel. The static methods inflate or bind that
 * layout through ViewDataBinding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import app.viewmodel2.Tc51ControlViewModel;

public abstract class TcControlBinding extends ViewDataBinding {
  @NonNull
  public final DeviceControlBindingBase includeHeader;

  @NonNull
  public final TcToothbrushBinding layoutInclude;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final DslTabLayout tabDevice; // tab_device
  public final TcToothbrushBinding includeBody; // the included layout_tc_51_toothbrush
  public final TcToothbrushBinding toothbrush; // the same body, under the name Tc51ControlActivity uses
  public final DeviceControlBindingBase base; // the included layout_tc_51_base (= includeHeader)
  public final DeviceControlBindingBase includeControl; // the same base, under the name the power-bank mode task uses

  /**
   * Starts as null. It is not final, so it can be replaced after construction.
   */
  public Tc51ControlViewModel mViewmodel;

  public TcControlBinding(Object _bindingComponent, View _root,
      DeviceControlBindingBase includeHeader, ConstraintLayout layoutRoot,
      DslTabLayout tabLayout, TitleBar titleBar, TcToothbrushBinding layoutInclude) {
    // The 2 reserves two local observable slots for the implementation class.
    super(_bindingComponent, _root, 2);
    this.includeHeader = includeHeader;
    // layoutInclude is the last constructor parameter but is stored second, so the argument order
    // differs from the field order.
    this.layoutInclude = layoutInclude;
    this.layoutRoot = layoutRoot;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    // tabDevice is tabLayout. includeBody and toothbrush are layoutInclude. base and
    // includeControl are includeHeader. Each included binding is therefore one instance under
    // three names.
    this.tabDevice = tabLayout;
    this.includeBody = layoutInclude;
    this.toothbrush = layoutInclude;
    this.base = includeHeader;
    this.includeControl = includeHeader;
  }

  /**
   * Takes a nullable Tc51ControlViewModel. Storing it and refreshing the views is left to the
   * implementation.
   */
  public abstract void setViewmodel(@Nullable Tc51ControlViewModel viewmodel);

  @NonNull
  public static TcControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. No DataBindingComponent is
    // passed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tc_51_control, root, attachToRoot, null);
  }

  @NonNull
  public static TcControlBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TcControlBinding>inflateInternal(inflater, R.layout.activity_tc_51_control, null, false, null);
  }

  public static TcControlBinding bind(@NonNull View view) {
    // The view must be the root of activity_tc_51_control. The default component from
    // DataBindingUtil is used.
    return (TcControlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tc_51_control);
  }
}
