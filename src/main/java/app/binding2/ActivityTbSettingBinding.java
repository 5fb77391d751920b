/*
 * Holds the views of the activity_tb_setting layout for a device settings screen, each reachable
 * under a positional name (tvFirst, layoutFifth) and one or two further aliases that point at the
 * same object. The constructor only copies references, so every alias shares state with its
 * positional field: hiding tb32HiddenRow also hides layoutRelative. The inflate and bind methods
 * delegate to ViewDataBinding with the layout id and the default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityTbSettingBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final View dividerBottom;

  public final View dividerTop;

  public final ImageView imvFirst;

  public final ImageView imvFourth;

  public final ImageView imvSecond;

  public final ImageView imvThird;

  public final LinearLayout layoutFifth;

  public final LinearLayout layoutFirst;

  public final ConstraintLayout layoutConstraintFirst;

  public final ConstraintLayout layoutConstraintSecond;

  public final LinearLayout layoutFourth;

  public final RelativeLayout layoutRelative;

  public final LinearLayout layoutSecond;

  public final LinearLayout layoutSixth;

  public final LinearLayout layoutThird;

  public final QMUIRoundButton btnAction;

  public final TextView tvFifth;

  public final TextView tvFirst;

  public final TextView tvFourth;

  public final TextView tvSecond;

  public final TextView tvSixth;

  public final TextView tvThird;

  // The same views under the names the settings screen (TbDeviceSettingActivity) uses, after the
  // layout's ids: imv_mode_gentle(_state), imv_mode_clean(_state), tv_ble_update (the update dot),
  // tv_power_compensation(_tip)/layout_power_compensation (the mode rows), divider_emergency/layout_emergency
  // (hidden on TB32), cbOnOffEmergency, divider/layout_device_instructions (manual), layout_ble_update,
  // layout_delete, layout_device_edit, layout_mode_clean/gentle, layout_reset, layout_tb_calibrate,
  // tv_setting_deviceNo, tv_setting_devices_name, tv_setting_version.
  public final ImageView ivGentleMode;
  public final ImageView tvGentleMode;
  public final ImageView ivCleanMode;
  public final ImageView tvCleanMode;
  public final TextView ivUpdateDot;
  public final TextView tvModeTitle;
  public final LinearLayout llModes;
  public final TextView modeDivider;
  public final View tb32HiddenLine;
  public final RelativeLayout tb32HiddenRow;
  public final CheckBox switchEnergy;
  public final View manualDivider;
  public final LinearLayout llManual;
  public final LinearLayout llFirmwareUpdate;
  public final QMUIRoundButton btnDeleteDevice;
  public final LinearLayout llDeviceInfo;
  public final ConstraintLayout clCleanMode;
  public final ConstraintLayout clGentleMode;
  public final LinearLayout llFactoryReset;
  public final LinearLayout llCalibrate;
  public final TextView tvDeviceNo;
  public final TextView tvDeviceName;
  public final TextView tvVersion;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final QMUIRoundButton layoutDelete; // layout_delete
  public final LinearLayout layoutDeviceEdit; // layout_device_edit
  public final LinearLayout layoutDeviceInstructions; // layout_device_instructions
  public final LinearLayout layoutReset; // layout_reset
  public final TextView tvSettingDeviceNo; // tv_setting_deviceNo
  public final TextView tvSettingDevicesName; // tv_setting_devices_name
  public final TextView tvSettingVersion; // tv_setting_version

  /**
   * Arguments are positional, and their order differs from the field declarations (layoutFirst
   * comes before btnAction, layoutRelative before the two ConstraintLayouts). A caller that swaps
   * two views of the same type still compiles but wires every alias of both to the wrong view.
   */
  public ActivityTbSettingBinding(Object _bindingComponent, View _root, CheckBox checkBox,
      View dividerBottom, View dividerTop, ImageView imvFirst, ImageView imvSecond,
      ImageView imvThird, ImageView imvFourth, LinearLayout layoutFirst,
      QMUIRoundButton btnAction, LinearLayout layoutSecond, LinearLayout layoutThird,
      RelativeLayout layoutRelative, ConstraintLayout layoutConstraintFirst,
      ConstraintLayout layoutConstraintSecond, LinearLayout layoutFourth, LinearLayout layoutFifth,
      LinearLayout layoutSixth, TextView tvFirst, TextView tvSecond, TextView tvThird,
      TextView tvFourth, TextView tvFifth, TextView tvSixth) {
    // Zero: this binding reserves no observable local field slots.
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.imvFirst = imvFirst;
    this.imvSecond = imvSecond;
    this.imvThird = imvThird;
    this.imvFourth = imvFourth;
    this.layoutFirst = layoutFirst;
    this.btnAction = btnAction;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutRelative = layoutRelative;
    this.layoutConstraintFirst = layoutConstraintFirst;
    this.layoutConstraintSecond = layoutConstraintSecond;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.layoutSixth = layoutSixth;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.tvSixth = tvSixth;
    // From here on each alias is assigned from a constructor argument rather than a fresh lookup,
    // so a null argument leaves every alias of it null as well.
    this.ivGentleMode = imvThird;
    // tvGentleMode and tvCleanMode hold ImageViews (imvFourth and imvSecond), so only ImageView
    // methods apply to them.
    this.tvGentleMode = imvFourth;
    this.ivCleanMode = imvFirst;
    this.tvCleanMode = imvSecond;
    // ivUpdateDot and modeDivider hold TextViews (tvFirst and tvThird).
    this.ivUpdateDot = tvFirst;
    this.tvModeTitle = tvSecond;
    this.llModes = layoutFourth;
    this.modeDivider = tvThird;
    // tb32HiddenLine and tb32HiddenRow are dividerTop and layoutRelative, and switchEnergy is
    // checkBox.
    this.tb32HiddenLine = dividerTop;
    this.tb32HiddenRow = layoutRelative;
    this.switchEnergy = checkBox;
    this.manualDivider = dividerBottom;
    this.llManual = layoutThird;
    this.llFirmwareUpdate = layoutFirst;
    // btnAction ends up with three names: btnAction, btnDeleteDevice and layoutDelete. A click
    // listener set through layoutDelete replaces one set through btnDeleteDevice, because both
    // refer to the same button.
    this.btnDeleteDevice = btnAction;
    this.llDeviceInfo = layoutSecond;
    this.clCleanMode = layoutConstraintFirst;
    this.clGentleMode = layoutConstraintSecond;
    this.llFactoryReset = layoutFifth;
    this.llCalibrate = layoutSixth;
    // tvFourth, tvFifth and tvSixth each carry three names (tvDeviceNo/tvSettingDeviceNo,
    // tvDeviceName/tvSettingDevicesName, tvVersion/tvSettingVersion), so text written through one
    // name is read back through the others.
    this.tvDeviceNo = tvFourth;
    this.tvDeviceName = tvFifth;
    this.tvVersion = tvSixth;
    this.layoutDelete = btnAction;
    this.layoutDeviceEdit = layoutSecond;
    this.layoutDeviceInstructions = layoutThird;
    this.layoutReset = layoutFifth;
    this.tvSettingDeviceNo = tvFourth;
    this.tvSettingDevicesName = tvFifth;
    this.tvSettingVersion = tvSixth;
  }

  public static ActivityTbSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The data-binding library builds the binding from R.layout.activity_tb_setting;
    // attachToParent true adds the root to parent.
    return (ActivityTbSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tb_setting, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTbSettingBinding inflate(LayoutInflater inflater) {
    return (ActivityTbSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tb_setting, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTbSettingBinding bind(View view) {
    // Works on a view already inflated from activity_tb_setting and returns the binding the
    // library produces for it.
    return (ActivityTbSettingBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tb_setting);
  }
}
