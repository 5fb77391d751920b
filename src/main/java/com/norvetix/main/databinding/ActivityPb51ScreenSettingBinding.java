/*
 * Holds typed references to the views of the activity_pb_51_screen_setting layout and offers
 * static factories that either inflate that layout or attach to a view already built from it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_pb_51_screen_setting. The concrete subclass returned from there fills each
 * final field once, through the protected constructor. Callers then reach the rows, state texts,
 * arrows, switch and title bar directly through these fields, since no data is bound into them.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;

public abstract class ActivityPb51ScreenSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBatteryDisplayArrow;

  @NonNull
  public final ImageView imvDoubleTapDisplayArrow;

  @NonNull
  public final ImageView imvFontStyleArrow;

  @NonNull
  public final ImageView imvStandbyStyleArrow;

  @NonNull
  public final ConstraintLayout layoutBatteryDisplay;

  /**
   * layoutControl is a LinearLayout while the row fields are ConstraintLayouts, and the subclass
   * casts each view to exactly these types.
   */
  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final ConstraintLayout layoutDoubleTapDisplay;

  @NonNull
  public final ConstraintLayout layoutFontStyle;

  @NonNull
  public final ConstraintLayout layoutOrientationAuto;

  @NonNull
  public final ConstraintLayout layoutStandbyStyle;

  /**
   * The type is android.widget.Switch, so the view passed in must be that class or a subclass of
   * it.
   */
  @NonNull
  public final Switch switchOrientationAuto;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBatteryDisplayState;

  @NonNull
  public final TextView tvDoubleTapDisplayState;

  @NonNull
  public final TextView tvFontStyleState;

  @NonNull
  public final TextView tvOrientationAuto;

  @NonNull
  public final TextView tvStandbyStyleState;

  /**
   * Parameters follow the alphabetical order of the fields. The subclass passes them by position
   * from its slot array, so reordering here must be mirrored in its super call.
   */
  protected ActivityPb51ScreenSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBatteryDisplayArrow, ImageView imvDoubleTapDisplayArrow, ImageView imvFontStyleArrow,
      ImageView imvStandbyStyleArrow, ConstraintLayout layoutBatteryDisplay, LinearLayout layoutControl,
      ConstraintLayout layoutDoubleTapDisplay, ConstraintLayout layoutFontStyle,
      ConstraintLayout layoutOrientationAuto, ConstraintLayout layoutStandbyStyle, Switch switchOrientationAuto,
      TitleBar titleBar, TextView tvBatteryDisplayState, TextView tvDoubleTapDisplayState, TextView tvFontStyleState,
      TextView tvOrientationAuto, TextView tvStandbyStyleState) {
    // _localFieldCount is the number of observable objects the binding tracks. The subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBatteryDisplayArrow = imvBatteryDisplayArrow;
    this.imvDoubleTapDisplayArrow = imvDoubleTapDisplayArrow;
    this.imvFontStyleArrow = imvFontStyleArrow;
    this.imvStandbyStyleArrow = imvStandbyStyleArrow;
    this.layoutBatteryDisplay = layoutBatteryDisplay;
    this.layoutControl = layoutControl;
    this.layoutDoubleTapDisplay = layoutDoubleTapDisplay;
    this.layoutFontStyle = layoutFontStyle;
    this.layoutOrientationAuto = layoutOrientationAuto;
    this.layoutStandbyStyle = layoutStandbyStyle;
    this.switchOrientationAuto = switchOrientationAuto;
    this.titleBar = titleBar;
    this.tvBatteryDisplayState = tvBatteryDisplayState;
    this.tvDoubleTapDisplayState = tvDoubleTapDisplayState;
    this.tvFontStyleState = tvFontStyleState;
    this.tvOrientationAuto = tvOrientationAuto;
    this.tvStandbyStyleState = tvStandbyStyleState;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated layout is added to
   * root; when root is given it also supplies the layout params.
   */
  @NonNull
  public static ActivityPb51ScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb51ScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the screen-setting layout and returns its binding, typed as this
    // class through the explicit type argument.
    return ViewDataBinding.<ActivityPb51ScreenSettingBinding>inflateInternal(inflater, R.layout.activity_pb_51_screen_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root is not attached and gets no container layout params.
   * The caller adds getRoot() itself.
   */
  @NonNull
  public static ActivityPb51ScreenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb51ScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPb51ScreenSettingBinding>inflateInternal(inflater, R.layout.activity_pb_51_screen_setting, null, false, component);
  }

  /**
   * Attaches to a view that is already the root of this layout instead of inflating a new one.
   */
  public static ActivityPb51ScreenSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPb51ScreenSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for the view is of another class.
    return (ActivityPb51ScreenSettingBinding)bind(component, view, R.layout.activity_pb_51_screen_setting);
  }
}
