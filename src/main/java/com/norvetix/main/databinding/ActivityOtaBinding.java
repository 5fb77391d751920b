/*
 * Holds typed references to the views of the activity_ota layout, for a data-binding setup that
 * declares no variables, so callers only reach views through it. Subclasses receive every view
 * through the protected constructor and store them in final fields. All the static inflate and
 * bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_ota, and the library builds the layout's implementation class from there. The
 * overloads without a component argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;

public abstract class ActivityOtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvDevice;

  @NonNull
  public final LinearLayout layoutClickUpdate;

  @NonNull
  public final RelativeLayout layoutVersionContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateFailedTip;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionContent;

  @NonNull
  public final ProgressBar updateProgressBar;

  /**
   * Subclasses look up each view in the inflated hierarchy and pass it here in this exact order.
   * _localFieldCount goes to the base class as the number of observable fields it tracks, and
   * ActivityOtaBindingImpl passes 0.
   */
  protected ActivityOtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvDevice, LinearLayout layoutClickUpdate, RelativeLayout layoutVersionContent,
      TitleBar titleBar, TextView tvCurrentVersion, TextView tvDeviceName,
      TextView tvLatestVersion, TextView tvNewVersion, TextView tvPercent, TextView tvUpdate,
      TextView tvUpdateFailedTip, TextView tvVersion, TextView tvVersionContent,
      ProgressBar updateProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvDevice = imvDevice;
    this.layoutClickUpdate = layoutClickUpdate;
    this.layoutVersionContent = layoutVersionContent;
    this.titleBar = titleBar;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDeviceName = tvDeviceName;
    this.tvLatestVersion = tvLatestVersion;
    this.tvNewVersion = tvNewVersion;
    this.tvPercent = tvPercent;
    this.tvUpdate = tvUpdate;
    this.tvUpdateFailedTip = tvUpdateFailedTip;
    this.tvVersion = tvVersion;
    this.tvVersionContent = tvVersionContent;
    this.updateProgressBar = updateProgressBar;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root, so root must then be
   * non-null. When it is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with the default component, so the two overloads
    // behave the same apart from the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is allowed and is passed unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtaBinding>inflateInternal(inflater, R.layout.activity_ota, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are fixed here, unlike the three-argument overload
    // that takes them from the caller.
    return ViewDataBinding.<ActivityOtaBinding>inflateInternal(inflater, R.layout.activity_ota, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view is expected to be the root of an activity_ota
   * layout, because the lookup is keyed on that layout id.
   */
  public static ActivityOtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (ActivityOtaBinding)bind(component, view, R.layout.activity_ota);
  }
}
