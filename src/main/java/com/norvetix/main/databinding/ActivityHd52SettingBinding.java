/*
 * Holds direct references to the views of the activity_hd_52_setting layout and provides the
 * static entry points that create a binding for it or attach one to an existing view. The inflate
 * overloads inflate the layout resource, and the bind overloads wrap a view that was already
 * inflated from it. Both routes go through ViewDataBinding, which builds the concrete subclass;
 * that subclass finds each view by id and passes it to the protected constructor. Every field is
 * final and set once there, so a caller holding a binding can read the views straight away without
 * findViewById. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;

/**
 * Abstract, so callers never construct it directly: inflate and bind return the concrete subclass,
 * typed as this class.
 */
public abstract class ActivityHd52SettingBinding extends ViewDataBinding {
  /**
   * The subclass fills each field from the inflated tree. The NonNull annotations promise callers
   * a view for every id, so dropping a field also means dropping its constructor parameter and the
   * matching cast in the subclass.
   */
  @NonNull
  public final CheckBox cbTiming;

  @NonNull
  public final ImageView imvDevicesNameArrow;

  @NonNull
  public final ImageView imvDustCleanArrow;

  @NonNull
  public final ImageView imvNourishArrow;

  /**
   * Typed as plain View, unlike the other imv fields, so ImageView methods need a cast.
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
  public final LinearLayout layoutDustClean;

  @NonNull
  public final ConstraintLayout layoutDustCleanHelp;

  @NonNull
  public final ConstraintLayout layoutDustCleanTime;

  @NonNull
  public final LinearLayout layoutNourish;

  @NonNull
  public final ConstraintLayout layoutNourishTime;

  @NonNull
  public final ConstraintLayout layoutProtect;

  @NonNull
  public final ConstraintLayout layoutReset;

  @NonNull
  public final LinearLayout layoutScheduledTime;

  @NonNull
  public final LinearLayout layoutTiming;

  @NonNull
  public final LinearLayout layoutTimingContent;

  @NonNull
  public final ConstraintLayout layoutUpdate;

  @NonNull
  public final Switch switchDustClean;

  @NonNull
  public final Switch switchNourish;

  @NonNull
  public final Switch switchProtect;

  @NonNull
  public final TextView tvDustCleanTime;

  @NonNull
  public final TextView tvDustCleanTitle;

  @NonNull
  public final TextView tvNourishTime;

  @NonNull
  public final TextView tvNourishTitle;

  @NonNull
  public final TextView tvProtect;

  @NonNull
  public final TextView tvProtectTip;

  @NonNull
  public final TextView tvProtectTitle;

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
   * Parameter order is a contract with the subclass, which passes views by position. Inserting or
   * reordering a parameter pairs views with the wrong fields unless the subclass casts change in
   * step. _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected ActivityHd52SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbTiming, ImageView imvDevicesNameArrow, ImageView imvDustCleanArrow,
      ImageView imvNourishArrow, View imvUpdate, ImageView imvUpdateArrow,
      ConstraintLayout layoutDelete, ConstraintLayout layoutDeviceEdit,
      ConstraintLayout layoutDeviceInstructions, LinearLayout layoutDustClean,
      ConstraintLayout layoutDustCleanHelp, ConstraintLayout layoutDustCleanTime,
      LinearLayout layoutNourish, ConstraintLayout layoutNourishTime,
      ConstraintLayout layoutProtect, ConstraintLayout layoutReset,
      LinearLayout layoutScheduledTime, LinearLayout layoutTiming, LinearLayout layoutTimingContent,
      ConstraintLayout layoutUpdate, Switch switchDustClean, Switch switchNourish,
      Switch switchProtect, TextView tvDustCleanTime, TextView tvDustCleanTitle,
      TextView tvNourishTime, TextView tvNourishTitle, TextView tvProtect, TextView tvProtectTip,
      TextView tvProtectTitle, TextView tvScheduledTime, TextView tvSettingDeviceNo,
      TextView tvSettingDevicesName, TextView tvSettingVersion, TextView tvTimingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTiming = cbTiming;
    this.imvDevicesNameArrow = imvDevicesNameArrow;
    this.imvDustCleanArrow = imvDustCleanArrow;
    this.imvNourishArrow = imvNourishArrow;
    this.imvUpdate = imvUpdate;
    this.imvUpdateArrow = imvUpdateArrow;
    this.layoutDelete = layoutDelete;
    this.layoutDeviceEdit = layoutDeviceEdit;
    this.layoutDeviceInstructions = layoutDeviceInstructions;
    this.layoutDustClean = layoutDustClean;
    this.layoutDustCleanHelp = layoutDustCleanHelp;
    this.layoutDustCleanTime = layoutDustCleanTime;
    this.layoutNourish = layoutNourish;
    this.layoutNourishTime = layoutNourishTime;
    this.layoutProtect = layoutProtect;
    this.layoutReset = layoutReset;
    this.layoutScheduledTime = layoutScheduledTime;
    this.layoutTiming = layoutTiming;
    this.layoutTimingContent = layoutTimingContent;
    this.layoutUpdate = layoutUpdate;
    this.switchDustClean = switchDustClean;
    this.switchNourish = switchNourish;
    this.switchProtect = switchProtect;
    this.tvDustCleanTime = tvDustCleanTime;
    this.tvDustCleanTitle = tvDustCleanTitle;
    this.tvNourishTime = tvNourishTime;
    this.tvNourishTitle = tvNourishTitle;
    this.tvProtect = tvProtect;
    this.tvProtectTip = tvProtectTip;
    this.tvProtectTitle = tvProtectTitle;
    this.tvScheduledTime = tvScheduledTime;
    this.tvSettingDeviceNo = tvSettingDeviceNo;
    this.tvSettingDevicesName = tvSettingDevicesName;
    this.tvSettingVersion = tvSettingVersion;
    this.tvTimingTitle = tvTimingTitle;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters for the new tree's top view but
   * does not receive it as a child.
   */
  @NonNull
  public static ActivityHd52SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHd52SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_hd_52_setting and returns the binding the library
    // builds for it; the type argument only fixes the return type.
    return ViewDataBinding.<ActivityHd52SettingBinding>inflateInternal(inflater, R.layout.activity_hd_52_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHd52SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHd52SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached and the layout_
    // attributes on its top view are not applied until the caller adds it somewhere.
    return ViewDataBinding.<ActivityHd52SettingBinding>inflateInternal(inflater, R.layout.activity_hd_52_setting, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as one set with setContentView; the default
   * component is filled in.
   */
  public static ActivityHd52SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHd52SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's generic result to this binding type.
    return (ActivityHd52SettingBinding)bind(component, view, R.layout.activity_hd_52_setting);
  }
}
