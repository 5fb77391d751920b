/*
 * Declares the data binding for activity_mm_61_setting. Eleven views are passed by the
 * implementation's constructor and stored under their layout-derived names. Ten of them are stored
 * again under a second name, so both names refer to the same object. No local observable slot is
 * reserved. The static inflate and bind methods obtain the binding for that layout through
 * ViewDataBinding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;

public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final LinearLayout tvFirstBottom;

  @NonNull
  public final LinearLayout tvNinthBottom;

  @NonNull
  public final LinearLayout tvSecondBottom;

  @NonNull
  public final LinearLayout tvTwelfthBottom;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvTwoDown;

  @NonNull
  public final TextView tvTwoUp;

  /**
   * Arguments are stored by name in the order a subclass passes them. Swapping two arguments of
   * the same type, such as the TextViews or the LinearLayouts, still compiles but binds the wrong
   * views.
   */
  // The same views under the names MM61DeviceSettingActivity uses (layout id in brackets).
  public final CheckBox ivBack;               // [cbOnOffSound], the buzzer switch
  public final View instructionsDivider;      // [divider_device_instructions]
  public final TextView ivUpgradeDot;         // [imv_update]
  public final TextView tvDelete;             // [layout_delete]
  public final LinearLayout layoutInformation; // [layout_device_edit]
  public final LinearLayout layoutInstructions; // [layout_device_instructions]
  public final LinearLayout layoutFirmware;   // [layout_reset]
  public final LinearLayout layoutDeviceName; // [layout_update]
  public final TextView tvDeviceNo;           // [tv_setting_deviceNo]
  public final TextView tvDeviceName;         // [tv_setting_devices_name]

  public SettingBinding(Object _bindingComponent, View _root,
      CheckBox checkBox, View divider, TextView tvFirst, TextView tvFive, LinearLayout tvFirstBottom,
      LinearLayout tvNinthBottom, LinearLayout tvSecondBottom,
      LinearLayout tvTwelfthBottom, TextView tvTwo, TextView tvTwoDown, TextView tvTwoUp) {
    // The 0 reserves no local observable slot in ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.divider = divider;
    this.tvFirst = tvFirst;
    this.tvFive = tvFive;
    this.tvFirstBottom = tvFirstBottom;
    this.tvNinthBottom = tvNinthBottom;
    this.tvSecondBottom = tvSecondBottom;
    this.tvTwelfthBottom = tvTwelfthBottom;
    this.tvTwo = tvTwo;
    this.tvTwoDown = tvTwoDown;
    this.tvTwoUp = tvTwoUp;
    // Each alias copies a reference. For example, ivBack and checkBox are one CheckBox, so a
    // change made under either name shows under the other. tvTwoUp is the only argument with no
    // second name.
    this.ivBack = checkBox;
    this.instructionsDivider = divider;
    this.ivUpgradeDot = tvFirst;
    this.tvDelete = tvFive;
    this.layoutInformation = tvFirstBottom;
    this.layoutInstructions = tvNinthBottom;
    this.layoutFirmware = tvSecondBottom;
    this.layoutDeviceName = tvTwelfthBottom;
    // tvDeviceNo is tvTwo and tvDeviceName is tvTwoDown, which are two distinct TextViews.
    this.tvDeviceNo = tvTwo;
    this.tvDeviceName = tvTwoDown;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. No DataBindingComponent is
    // passed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mm_61_setting, root, attachToRoot, null);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent and without attaching it.
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_mm_61_setting, null, false, null);
  }

  public static SettingBinding bind(@NonNull View view) {
    // The view must be the root of activity_mm_61_setting. The default component from
    // DataBindingUtil is used.
    return (SettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mm_61_setting);
  }
}
