/*
 * Holds references to the views of activity_pb_51_battery_design, including the project's TitleBar
 * and five value TextViews, and supplies the inflate and bind entry points that produce a binding
 * for that layout. Each public field is final and assigned once by the protected constructor,
 * which the concrete subclass calls with views it has found by id. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads call into ViewDataBinding with R.layout.activity_pb_51_battery_design.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;

public abstract class ActivityPb51BatteryDesignBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBatteryDesignDetails;

  @NonNull
  public final LinearLayout layoutControl;

  /**
   * Typed as TitleBar, so if the layout uses another view class for this id, the subclass cast
   * fails when the binding is built.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBatteryCellDesignValue;

  @NonNull
  public final TextView tvBatteryEquivalentCapacityValue;

  @NonNull
  public final TextView tvBatteryModelVersionValue;

  @NonNull
  public final TextView tvBatteryPackDesignValue;

  @NonNull
  public final TextView tvBatteryUniqueCodeValue;

  /**
   * Arguments arrive by position, so their order must match the casts in the subclass.
   */
  protected ActivityPb51BatteryDesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutBatteryDesignDetails, LinearLayout layoutControl,
      TitleBar titleBar, TextView tvBatteryCellDesignValue, TextView tvBatteryEquivalentCapacityValue,
      TextView tvBatteryModelVersionValue, TextView tvBatteryPackDesignValue,
      TextView tvBatteryUniqueCodeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBatteryDesignDetails = layoutBatteryDesignDetails;
    this.layoutControl = layoutControl;
    this.titleBar = titleBar;
    this.tvBatteryCellDesignValue = tvBatteryCellDesignValue;
    this.tvBatteryEquivalentCapacityValue = tvBatteryEquivalentCapacityValue;
    this.tvBatteryModelVersionValue = tvBatteryModelVersionValue;
    this.tvBatteryPackDesignValue = tvBatteryPackDesignValue;
    this.tvBatteryUniqueCodeValue = tvBatteryUniqueCodeValue;
  }

  /**
   * root supplies layout parameters; the tree is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPb51BatteryDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb51BatteryDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPb51BatteryDesignBinding>inflateInternal(inflater, R.layout.activity_pb_51_battery_design, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPb51BatteryDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb51BatteryDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached and its top view's
    // layout_ attributes are not applied yet.
    return ViewDataBinding.<ActivityPb51BatteryDesignBinding>inflateInternal(inflater, R.layout.activity_pb_51_battery_design, null, false, component);
  }

  public static ActivityPb51BatteryDesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPb51BatteryDesignBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast narrows the generic result.
    return (ActivityPb51BatteryDesignBinding)bind(component, view, R.layout.activity_pb_51_battery_design);
  }
}
