/*
 * Abstract data-binding base for the settings layout, exposing seventeen final view references
 * that are fixed at construction. Every static inflate and bind overload ends in a ViewDataBinding
 * helper that takes the activity_fl_71_setting layout id. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). The library builds the concrete subclass,
 * such as ActivityFl71SettingBindingImpl, which supplies the views in constructor order. The
 * layout declares no binding variables, so callers only read view references.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityFl71SettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbButtonPressSound;

  @NonNull
  public final View dividerHelpVideo;

  @NonNull
  public final LinearLayout layoutBleUpdate;

  @NonNull
  public final RelativeLayout layoutButtonPressSound;

  /**
   * This field is typed as a QMUIRoundButton, so callers reach that widget's own API without a
   * cast.
   */
  @NonNull
  public final QMUIRoundButton layoutDelete;

  @NonNull
  public final LinearLayout layoutDeviceEdit;

  @NonNull
  public final LinearLayout layoutDeviceInstructions;

  @NonNull
  public final LinearLayout layoutDriverUpdate;

  @NonNull
  public final LinearLayout layoutHelpVideo;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final TextView tvBleUpdate;

  @NonNull
  public final TextView tvButtonPressSoundTitle;

  @NonNull
  public final TextView tvDriverUpdate;

  @NonNull
  public final TextView tvSettingDeviceNo;

  @NonNull
  public final TextView tvSettingDevicesName;

  @NonNull
  public final TextView tvSettingSn;

  @NonNull
  public final TextView tvSettingVersion;

  /**
   * The subclass passes views by position, and many parameters share a type (seven TextViews, six
   * LinearLayouts). A reordered argument would still compile but would attach the wrong view to a
   * field.
   */
  protected ActivityFl71SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbButtonPressSound, View dividerHelpVideo, LinearLayout layoutBleUpdate,
      RelativeLayout layoutButtonPressSound, QMUIRoundButton layoutDelete,
      LinearLayout layoutDeviceEdit, LinearLayout layoutDeviceInstructions,
      LinearLayout layoutDriverUpdate, LinearLayout layoutHelpVideo, LinearLayout layoutReset,
      TextView tvBleUpdate, TextView tvButtonPressSoundTitle, TextView tvDriverUpdate,
      TextView tvSettingDeviceNo, TextView tvSettingDevicesName, TextView tvSettingSn,
      TextView tvSettingVersion) {
    // _localFieldCount sizes the base class's tracking of observable fields; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbButtonPressSound = cbButtonPressSound;
    this.dividerHelpVideo = dividerHelpVideo;
    this.layoutBleUpdate = layoutBleUpdate;
    this.layoutButtonPressSound = layoutButtonPressSound;
    this.layoutDelete = layoutDelete;
    this.layoutDeviceEdit = layoutDeviceEdit;
    this.layoutDeviceInstructions = layoutDeviceInstructions;
    this.layoutDriverUpdate = layoutDriverUpdate;
    this.layoutHelpVideo = layoutHelpVideo;
    this.layoutReset = layoutReset;
    this.tvBleUpdate = tvBleUpdate;
    this.tvButtonPressSoundTitle = tvButtonPressSoundTitle;
    this.tvDriverUpdate = tvDriverUpdate;
    this.tvSettingDeviceNo = tvSettingDeviceNo;
    this.tvSettingDevicesName = tvSettingDevicesName;
    this.tvSettingSn = tvSettingSn;
    this.tvSettingVersion = tvSettingVersion;
  }

  @NonNull
  public static ActivityFl71SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whatever component is registered as the app-wide default is used here, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFl71SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root. When attachToRoot is true and root is
    // non-null, the new view is added to root.
    return ViewDataBinding.<ActivityFl71SettingBinding>inflateInternal(inflater, R.layout.activity_fl_71_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFl71SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFl71SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout params of the XML root are not resolved against any
    // container.
    return ViewDataBinding.<ActivityFl71SettingBinding>inflateInternal(inflater, R.layout.activity_fl_71_setting, null, false, component);
  }

  public static ActivityFl71SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFl71SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates the binding registered for this layout id. The cast holds only because
    // that id is this class's layout.
    return (ActivityFl71SettingBinding)bind(component, view, R.layout.activity_fl_71_setting);
  }
}
