/*
 * Declares the data-binding holder for R.layout.activity_mm_61_control. The constructor receives
 * the mapped views in a fixed positional order and stores each one in a positional field. It then
 * points a second set of fields, named after layout ids, at some of those same objects. The
 * ControlViewModel variable is held in the public handler field, and setHandler is abstract, so a
 * concrete subclass decides how setting it reaches the views. The static inflate and bind methods
 * go through ViewDataBinding with the default binding component and cast the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

import device.mm61.viewmodel.ControlViewModel;

/**
 * The constructor does no lookup of its own and relies on the caller to pass views in the order of
 * its parameter list. A view passed in the wrong slot lands in the wrong positional field and,
 * where aliased, in the wrong layout-id field too.
 */
public abstract class ActivityMm61ControlBinding extends ViewDataBinding {
  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView icon3;

  public final ImageView icon4;

  public final ImageView icon5;

  public final ImageView icon6;

  public final ImageView icon7;

  public final ImageView icon8;

  public final ImageView icon9;

  public final ImageView icon10;

  public final ImageView icon11;

  public final ImageView icon12;

  public final ConstraintLayout panel1;

  public final ConstraintLayout panel2;

  public final ConstraintLayout panel3;

  public final ConstraintLayout panel4;

  public final ConstraintLayout panel5;

  public final ConstraintLayout panel6;

  public final ConstraintLayout panel7;

  public final ConstraintLayout panel8;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final ProgressBar progressBar;

  public final IndicatorSeekBar seekBar1;

  public final IndicatorSeekBar seekBar2;

  public final IndicatorSeekBar seekBar3;

  public final Switch toggle;

  public final DslTabLayout tabLayout;

  public final TitleBar titleBar;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public final TextView label6;

  public final TextView label7;

  public final TextView label8;

  public final TextView label9;

  public final TextView label10;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final ImageView imvCharging; // imv_charging

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final ImageView imvLoading; // imv_loading
  public final ConstraintLayout layoutBleConnect; // layout_ble_connect
  public final ConstraintLayout layoutBottomTab; // layout_bottom_tab
  public final ConstraintLayout layoutBrightness; // layout_brightness
  public final ConstraintLayout layoutColor; // layout_color
  public final ConstraintLayout layoutDeviceParams; // layout_device_params
  public final ConstraintLayout layoutSensor; // layout_sensor
  /**
   * progressBattery and percentProgress both refer to the progressBar argument, so a change made
   * through either one is seen through the other and through progressBar.
   */
  public final ProgressBar progressBattery; // progress_battery
  public final TextView tvBleConnect; // tv_ble_connect
  public final TextView tvPercent; // tv_battery_level
  public final ProgressBar percentProgress; // progress_battery

  /**
   * Not final, and nothing in this class assigns it, so it stays null until a subclass or caller
   * sets it.
   */
  public ControlViewModel handler;

  public ActivityMm61ControlBinding(Object _bindingComponent, View _root,
      ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5,
      ImageView icon6, ImageView icon7, ImageView icon8, ImageView icon9, ImageView icon10,
      ImageView icon11, ImageView icon12, ConstraintLayout panel1, ConstraintLayout panel2,
      ConstraintLayout panel3, ConstraintLayout panel4, ConstraintLayout panel5,
      ConstraintLayout panel6, ConstraintLayout panel7, ConstraintLayout panel8, View divider1,
      View divider2, View divider3, View divider4, ProgressBar progressBar,
      IndicatorSeekBar seekBar1, IndicatorSeekBar seekBar2, IndicatorSeekBar seekBar3,
      Switch toggle, DslTabLayout tabLayout, TitleBar titleBar, TextView label1, TextView label2,
      TextView label3, TextView label4, TextView label5, TextView label6, TextView label7,
      TextView label8, TextView label9, TextView label10) {
    // The third argument is ViewDataBinding's local field count, which sizes its table of observed
    // slots; this class passes 1.
    super(_bindingComponent, _root, 1);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.icon10 = icon10;
    this.icon11 = icon11;
    this.icon12 = icon12;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.panel4 = panel4;
    this.panel5 = panel5;
    this.panel6 = panel6;
    this.panel7 = panel7;
    this.panel8 = panel8;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.progressBar = progressBar;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.toggle = toggle;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    // Aliases are set after the positional fields, from the same parameters: imvLoading takes
    // icon7 and layoutDeviceParams takes panel7, while icon1, panel5 and panel6 get no alias.
    // Because every field is final, each must be assigned here exactly once or the class does not
    // compile.
    this.imvLoading = icon7;
    this.layoutBleConnect = panel1;
    this.layoutBottomTab = panel2;
    this.layoutBrightness = panel3;
    this.layoutColor = panel4;
    this.layoutDeviceParams = panel7;
    this.layoutSensor = panel8;
    this.progressBattery = progressBar;
    this.tvBleConnect = label2;
    this.imvCharging = icon2;
    this.tvPercent = label1;
    this.percentProgress = progressBar;
  }

  /**
   * Abstract here, so the concrete subclass decides how the model is stored and when the views are
   * refreshed.
   */
  public abstract void setHandler(ControlViewModel handler);

  /**
   * The cast requires R.layout.activity_mm_61_control to be bound by ActivityMm61ControlBinding; otherwise it
   * throws ClassCastException.
   */
  public static ActivityMm61ControlBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passing root with attachToRoot false still lets the parent supply layout params for the
    // inflated root.
    return (ActivityMm61ControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mm_61_control, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMm61ControlBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the returned getRoot() view is not placed in any
    // container.
    return (ActivityMm61ControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mm_61_control, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMm61ControlBinding bind(View view) {
    // The view must come from activity_mm_61_control, since the layout id passed here selects
    // which binding class is built for it.
    return (ActivityMm61ControlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mm_61_control);
  }
}
