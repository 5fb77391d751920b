/*
 * Abstract data-binding holder for R.layout.activity_tb_92_setting. The constructor stores sixteen
 * views in positional fields: five check boxes, a divider, a round button, five linear layouts and
 * four text views. It then points eight layout-id fields at a subset of them. No binding variable
 * or setter is declared here, and 0 is passed as ViewDataBinding's local field count. inflate and
 * bind create instances through ViewDataBinding with the default component and cast the result to
 * this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;

public abstract class ToothbrushSettingBinding extends ViewDataBinding {
  public final CheckBox checkBox1;

  public final CheckBox checkBox2;

  public final CheckBox checkBox3;

  public final CheckBox checkBox4;

  public final CheckBox checkBox5;

  public final View divider;

  public final LinearLayout container1;

  public final QMUIRoundButton button;

  public final LinearLayout container2;

  public final LinearLayout container3;

  public final LinearLayout container4;

  public final LinearLayout container5;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final CheckBox cbVibrationWarning; // cb_vibration_warning
  public final QMUIRoundButton layoutDelete; // layout_delete
  public final LinearLayout layoutDeviceEdit; // layout_device_edit
  public final LinearLayout layoutDeviceInstructions; // layout_device_instructions
  public final LinearLayout layoutReset; // layout_reset
  public final TextView tvSettingDeviceNo; // tv_setting_deviceNo
  public final TextView tvSettingDevicesName; // tv_setting_devices_name
  public final TextView tvSettingVersion; // tv_setting_version

  public ToothbrushSettingBinding(Object _bindingComponent, View _root,
      CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4,
      CheckBox checkBox5, View divider, LinearLayout container1, QMUIRoundButton button,
      LinearLayout container2, LinearLayout container3, LinearLayout container4,
      LinearLayout container5, TextView label1, TextView label2, TextView label3,
      TextView label4) {
    super(_bindingComponent, _root, 0);
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.divider = divider;
    this.container1 = container1;
    this.button = button;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.container5 = container5;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    // checkBox1 to checkBox4, divider, container1, container5 and label1 get no layout-id alias.
    // cbVibrationWarning is checkBox5, and layoutDelete is the QMUIRoundButton passed as button.
    this.cbVibrationWarning = checkBox5;
    this.layoutDelete = button;
    this.layoutDeviceEdit = container2;
    this.layoutDeviceInstructions = container3;
    this.layoutReset = container4;
    // tvSettingDeviceNo, tvSettingDevicesName and tvSettingVersion take label2, label3 and label4
    // in that order, so reordering the label parameters changes which view each alias refers to.
    this.tvSettingDeviceNo = label2;
    this.tvSettingDevicesName = label3;
    this.tvSettingVersion = label4;
  }

  public static ToothbrushSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplying root with attachToRoot false lets the parent provide layout params without adding
    // the view to it.
    return (ToothbrushSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tb_92_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToothbrushSettingBinding inflate(LayoutInflater inflater) {
    return (ToothbrushSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tb_92_setting, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ToothbrushSettingBinding bind(View view) {
    // The view must have been inflated from activity_tb_92_setting, since that layout id chooses
    // the binding built for it.
    return (ToothbrushSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tb_92_setting);
  }
}
