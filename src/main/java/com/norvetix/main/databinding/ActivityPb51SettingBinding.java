/*
 * Gives typed access to the views of the activity_pb_51_setting layout, with static factories that
 * inflate the layout or attach to an existing root view. Each factory reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_pb_51_setting. The subclass
 * created there assigns each final field once through the protected constructor. No field is
 * filled with data here, so screens read and change the views directly.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;

public abstract class ActivityPb51SettingBinding extends ViewDataBinding {
  /**
   * cbTiming is a CheckBox, so the view passed in must be a CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox cbTiming;

  @NonNull
  public final ImageView imvDevicesNameArrow;

  /**
   * Unlike the other imv fields, imvUpdate is typed as a plain View, so only View methods are
   * available without a further cast.
   */
  @NonNull
  public final View imvUpdate;

  @NonNull
  public final ImageView imvUpdateArrow;

  @NonNull
  public final ConstraintLayout layoutDelete;

  @NonNull
  public final ConstraintLayout layoutDeviceEdit;

  @NonNull
  public final ConstraintLayout layoutDeviceInstructions;

  @NonNull
  public final ConstraintLayout layoutReset;

  /**
   * Three of these containers are LinearLayouts and the rest are ConstraintLayouts. The subclass
   * casts each slot to exactly these types.
   */
  @NonNull
  public final LinearLayout layoutScheduledTime;

  @NonNull
  public final LinearLayout layoutTiming;

  @NonNull
  public final LinearLayout layoutTimingContent;

  @NonNull
  public final ConstraintLayout layoutUpdate;

  @NonNull
  public final TextView tvScheduledTime;

  @NonNull
  public final TextView tvSettingDeviceNo;

  @NonNull
  public final TextView tvSettingDevicesName;

  @NonNull
  public final TextView tvSettingVersion;

  @NonNull
  public final TextView tvTimingTitle;

  /**
   * Parameters follow the alphabetical field order. The subclass supplies them by array slot, for
   * example cbTiming from slot 6.
   */
  protected ActivityPb51SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbTiming, ImageView imvDevicesNameArrow, View imvUpdate, ImageView imvUpdateArrow,
      ConstraintLayout layoutDelete, ConstraintLayout layoutDeviceEdit,
      ConstraintLayout layoutDeviceInstructions, ConstraintLayout layoutReset,
      LinearLayout layoutScheduledTime, LinearLayout layoutTiming, LinearLayout layoutTimingContent,
      ConstraintLayout layoutUpdate, TextView tvScheduledTime, TextView tvSettingDeviceNo,
      TextView tvSettingDevicesName, TextView tvSettingVersion, TextView tvTimingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTiming = cbTiming;
    this.imvDevicesNameArrow = imvDevicesNameArrow;
    this.imvUpdate = imvUpdate;
    this.imvUpdateArrow = imvUpdateArrow;
    this.layoutDelete = layoutDelete;
    this.layoutDeviceEdit = layoutDeviceEdit;
    this.layoutDeviceInstructions = layoutDeviceInstructions;
    this.layoutReset = layoutReset;
    this.layoutScheduledTime = layoutScheduledTime;
    this.layoutTiming = layoutTiming;
    this.layoutTimingContent = layoutTimingContent;
    this.layoutUpdate = layoutUpdate;
    this.tvScheduledTime = tvScheduledTime;
    this.tvSettingDeviceNo = tvSettingDeviceNo;
    this.tvSettingDevicesName = tvSettingDevicesName;
    this.tvSettingVersion = tvSettingVersion;
    this.tvTimingTitle = tvTimingTitle;
  }

  @NonNull
  public static ActivityPb51SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. root supplies layout params when given, and
    // the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb51SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the setting layout and returns the binding typed as this class.
    return ViewDataBinding.<ActivityPb51SettingBinding>inflateInternal(inflater, R.layout.activity_pb_51_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment. The caller places getRoot() into its hierarchy.
   */
  @NonNull
  public static ActivityPb51SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb51SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPb51SettingBinding>inflateInternal(inflater, R.layout.activity_pb_51_setting, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static ActivityPb51SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPb51SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another class.
    return (ActivityPb51SettingBinding)bind(component, view, R.layout.activity_pb_51_setting);
  }
}
