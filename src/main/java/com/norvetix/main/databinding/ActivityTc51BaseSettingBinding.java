/*
 * Declares the typed view fields for the activity_tc_51_base_setting layout and the static entry
 * points that obtain them through the data binding runtime. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in the static ViewDataBinding.bind, each
 * given the layout id; overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The runtime creates the concrete subclass, which passes
 * the found views into the protected constructor in its declared parameter order. No bindable
 * variables are declared, so instances only hold views.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * The class cannot be instantiated itself; inflate and bind return a concrete subclass for this
 * layout.
 */
@SuppressWarnings("WeakerAccess")
public abstract class ActivityTc51BaseSettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAutoWallpaper;

  @NonNull
  public final CheckBox cbNoVoice;

  @NonNull
  public final CheckBox cbPowerBank;

  @NonNull
  public final LinearLayout layoutBleUpdate;

  /**
   * Despite the layout prefix in its name, this field is typed as a QMUIRoundButton, and the
   * constructor requires a view of that type.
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
  public final ConstraintLayout layoutNoVoice;

  @NonNull
  public final ConstraintLayout layoutPowerBank;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final LinearLayout layoutTbAutoWallpaper;

  @NonNull
  public final TextView tvBleUpdate;

  @NonNull
  public final TextView tvDriverUpdate;

  @NonNull
  public final TextView tvNoVoiceDesc;

  @NonNull
  public final TextView tvNoVoiceTitle;

  @NonNull
  public final TextView tvPowerBankDesc;

  @NonNull
  public final TextView tvPowerBankTitle;

  @NonNull
  public final TextView tvSettingDeviceNo;

  @NonNull
  public final TextView tvSettingDevicesName;

  @NonNull
  public final TextView tvSettingSn;

  @NonNull
  public final TextView tvSettingVersion;

  /**
   * Arguments fill fields by position, so a subclass passing views in a different order would
   * store them in the wrong fields; _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected ActivityTc51BaseSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAutoWallpaper, CheckBox cbNoVoice, CheckBox cbPowerBank,
      LinearLayout layoutBleUpdate, QMUIRoundButton layoutDelete, LinearLayout layoutDeviceEdit,
      LinearLayout layoutDeviceInstructions, LinearLayout layoutDriverUpdate,
      ConstraintLayout layoutNoVoice, ConstraintLayout layoutPowerBank, LinearLayout layoutReset,
      LinearLayout layoutTbAutoWallpaper, TextView tvBleUpdate, TextView tvDriverUpdate,
      TextView tvNoVoiceDesc, TextView tvNoVoiceTitle, TextView tvPowerBankDesc,
      TextView tvPowerBankTitle, TextView tvSettingDeviceNo, TextView tvSettingDevicesName,
      TextView tvSettingSn, TextView tvSettingVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAutoWallpaper = cbAutoWallpaper;
    this.cbNoVoice = cbNoVoice;
    this.cbPowerBank = cbPowerBank;
    this.layoutBleUpdate = layoutBleUpdate;
    this.layoutDelete = layoutDelete;
    this.layoutDeviceEdit = layoutDeviceEdit;
    this.layoutDeviceInstructions = layoutDeviceInstructions;
    this.layoutDriverUpdate = layoutDriverUpdate;
    this.layoutNoVoice = layoutNoVoice;
    this.layoutPowerBank = layoutPowerBank;
    this.layoutReset = layoutReset;
    this.layoutTbAutoWallpaper = layoutTbAutoWallpaper;
    this.tvBleUpdate = tvBleUpdate;
    this.tvDriverUpdate = tvDriverUpdate;
    this.tvNoVoiceDesc = tvNoVoiceDesc;
    this.tvNoVoiceTitle = tvNoVoiceTitle;
    this.tvPowerBankDesc = tvPowerBankDesc;
    this.tvPowerBankTitle = tvPowerBankTitle;
    this.tvSettingDeviceNo = tvSettingDeviceNo;
    this.tvSettingDevicesName = tvSettingDevicesName;
    this.tvSettingSn = tvSettingSn;
    this.tvSettingVersion = tvSettingVersion;
  }

  @NonNull
  public static ActivityTc51BaseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51BaseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the runtime builds; the type argument only sets the
    // static return type of this call.
    return ViewDataBinding.<ActivityTc51BaseSettingBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc51BaseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc51BaseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned binding's root has no parent until the caller adds
    // it.
    return ViewDataBinding.<ActivityTc51BaseSettingBinding>inflateInternal(inflater, R.layout.activity_tc_51_base_setting, null, false, component);
  }

  public static ActivityTc51BaseSettingBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc51BaseSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's id and casts the result to this
    // class.
    return (ActivityTc51BaseSettingBinding)bind(component, view, R.layout.activity_tc_51_base_setting);
  }
}
