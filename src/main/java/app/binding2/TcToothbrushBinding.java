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

import app.viewmodel2.Tc51ControlViewModel;

import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

/**
 * Holds the views of R.layout.layout_tc_51_toothbrush and the Tc51ControlViewModel in handler. The
 * class is abstract, so instances come only from a subclass reached through inflate or bind.
 */
public abstract class TcToothbrushBinding extends ViewDataBinding {
  public final View divider;

  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final ImageView iconThird;

  public final ImageView iconFourth;

  public final ImageView iconFifth;

  public final ImageView iconSixth;

  public final ImageView iconSeventh;

  public final ImageView iconEighth;

  public final ImageView iconNinth;

  public final ImageView iconTenth;

  public final ImageView iconEleventh;

  public final ConstraintLayout panel1;

  public final ConstraintLayout panel2;

  public final ConstraintLayout panel3;

  public final ConstraintLayout panel4;

  public final ConstraintLayout panel5;

  public final ConstraintLayout panel6;

  public final ConstraintLayout panel7;

  public final ConstraintLayout panel8;

  public final ConstraintLayout panel9;

  public final ConstraintLayout panel10;

  public final ConstraintLayout panel11;

  public final ConstraintLayout panel12;

  public final ConstraintLayout panel13;

  public final ConstraintLayout panel14;

  public final ConstraintLayout panel15;

  public final ConstraintLayout panel16;

  public final ConstraintLayout panel17;

  public final ConstraintLayout panel18;

  public final ConstraintLayout panel19;

  public final ConstraintLayout panel20;

  public final ConstraintLayout panel21;

  public final ConstraintLayout panel22;

  public final View separator;

  public final ProgressBar progressFirst;

  public final ProgressBar progressSecond;

  public final IndicatorSeekBar indicatorSeekBar;

  public final Switch toggle1;

  public final Switch toggle2;

  public final Switch toggle3;

  public final Switch toggle4;

  public final Switch toggle5;

  public final Switch toggle6;

  public final Switch toggle7;

  public final Switch toggle8;

  public final Switch toggle9;

  public final Switch toggle10;

  public final Switch toggle11;

  public final Switch toggle12;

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

  public final TextView label11;

  public final TextView label12;

  public final TextView label13;

  public final TextView label14;

  public final TextView label15;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final ImageView imvCharging; // imv_charging

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final ConstraintLayout layoutBleConnect; // layout_ble_connect
  public final ConstraintLayout layoutDeviceParams; // layout_device_params

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final ConstraintLayout layoutControlMask; // layout_control_mask

  // Views under the names Tc51ControlActivity and app/toothbrush/control3 use (tc51).
  public View bleConnectedGroup; // ble_connected_group (set by ToothbrushControlBinding)
  public View bleDisconnectedGroup; // ble_disconnected_group (set by ToothbrushControlBinding)
  public ImageView bleIcon; // ble_icon (set by ToothbrushControlBinding)
  public Switch flagSwitch; // flag_switch (set by ToothbrushControlBinding)
  public Switch flagSwitchTwo; // flag_switch_two (set by ToothbrushControlBinding)
  public ImageView imvBrushHelp; // imv_brush_help (set by ToothbrushControlBinding)
  public ImageView imvHelp; // imv_help (set by ToothbrushControlBinding)
  public ImageView imvPower; // imv_power (set by ToothbrushControlBinding)
  public ConstraintLayout layoutBrushArea; // layout_brush_area (set by ToothbrushControlBinding)
  public ConstraintLayout layoutBrushReport; // layout_brush_report (set by ToothbrushControlBinding)
  public ConstraintLayout layoutCharging; // layout_charging (set by ToothbrushControlBinding)
  public ConstraintLayout layoutConnect; // layout_connect (set by ToothbrushControlBinding)
  public ConstraintLayout layoutConnected; // layout_connected (set by ToothbrushControlBinding)
  public ConstraintLayout layoutConnectingHint; // layout_connecting_hint (set by ToothbrushControlBinding)
  public ConstraintLayout layoutDisconnected; // layout_disconnected (set by ToothbrushControlBinding)
  public ConstraintLayout layoutHidden; // layout_hidden (set by ToothbrushControlBinding)
  public ConstraintLayout layoutHistory; // layout_history (set by ToothbrushControlBinding)
  public ConstraintLayout layoutIntensity; // layout_intensity (set by ToothbrushControlBinding)
  public ConstraintLayout layoutModeGuide; // layout_mode_guide (set by ToothbrushControlBinding)
  public ConstraintLayout layoutModeSetting; // layout_mode_setting (set by ToothbrushControlBinding)
  public ConstraintLayout layoutOptionDetail; // layout_option_detail (set by ToothbrushControlBinding)
  public ConstraintLayout layoutOverlay; // layout_overlay (set by ToothbrushControlBinding)
  public ConstraintLayout layoutPowerInfo; // layout_power_info (set by ToothbrushControlBinding)
  public ConstraintLayout layoutPressure; // layout_pressure (set by ToothbrushControlBinding)
  public ConstraintLayout layoutRecord; // layout_record (set by ToothbrushControlBinding)
  public ConstraintLayout layoutReminder; // layout_reminder (set by ToothbrushControlBinding)
  public ConstraintLayout layoutReport; // layout_report (set by ToothbrushControlBinding)
  public ConstraintLayout layoutUnbound; // layout_unbound (set by ToothbrushControlBinding)
  public Switch modeSwitchA; // mode_switch_a (set by ToothbrushControlBinding)
  public Switch modeSwitchB; // mode_switch_b (set by ToothbrushControlBinding)
  public ProgressBar progressView; // progress_view (set by ToothbrushControlBinding)
  public IndicatorSeekBar seekChargeMode; // seek_charge_mode (set by ToothbrushControlBinding)
  public Switch switchAutoShutdown; // switch_auto_shutdown (set by ToothbrushControlBinding)
  public Switch switchConflicting; // switch_conflicting (set by ToothbrushControlBinding)
  public Switch switchFunction; // switch_function (set by ToothbrushControlBinding)
  public Switch switchHabitReminder; // switch_habit_reminder (set by ToothbrushControlBinding)
  public Switch switchLight; // = switchBrushHeadReminder (toggle2, switch_brush_head; set by ToothbrushControlBinding)
  public Switch switchPressureAlert; // switch_pressure_alert (set by ToothbrushControlBinding)
  public Switch switchSleepReminder; // switch_sleep_reminder (set by ToothbrushControlBinding)
  public Switch switchSmartReminder; // switch_smart_reminder (set by ToothbrushControlBinding)
  public Switch switchTimerReminder; // switch_timer_reminder (set by ToothbrushControlBinding)
  public Switch switchWorkDuration; // switch_work_duration (set by ToothbrushControlBinding)
  public IndicatorSeekBar timerSeekBar; // timer_seek_bar (set by ToothbrushControlBinding)
  public TextView tvUnbind; // tv_unbind (set by ToothbrushControlBinding)
  public View fadeBody2; // fade_body_2 (set by ToothbrushControlBinding)
  public View fadeBody3; // fade_body_3 (set by ToothbrushControlBinding)
  public View fadeBody4; // fade_body_4 (set by ToothbrushControlBinding)
  public View fadeBody5; // fade_body_5 (set by ToothbrushControlBinding)
  public View fadeBody6; // fade_body_6 (set by ToothbrushControlBinding)
  public View fadeBody7; // fade_body_7 (set by ToothbrushControlBinding)
  public View fadeBody8; // fade_body_8 (set by ToothbrushControlBinding)
  public View fadeBody9; // fade_body_9 (set by ToothbrushControlBinding)
  public View fadeBody10; // fade_body_10 (set by ToothbrushControlBinding)
  public View fadeBody11; // fade_body_11 (set by ToothbrushControlBinding)
  public View fadeBody12; // fade_body_12 (set by ToothbrushControlBinding)
  public View fadeBody13; // fade_body_13 (set by ToothbrushControlBinding)
  public View fadeBody14; // fade_body_14 (set by ToothbrushControlBinding)
  public View fadeBody15; // fade_body_15 (set by ToothbrushControlBinding)
  public View fadeBody16; // fade_body_16 (set by ToothbrushControlBinding)
  public View fadeBody17; // fade_body_17 (set by ToothbrushControlBinding)
  public View fadeBody18; // fade_body_18 (set by ToothbrushControlBinding)
  public View fadeBody19; // fade_body_19 (set by ToothbrushControlBinding)
  public View fadeBody20; // fade_body_20 (set by ToothbrushControlBinding)
  public View fadeBody21; // fade_body_21 (set by ToothbrushControlBinding)
  public View fadeBody22; // fade_body_22 (set by ToothbrushControlBinding)
  public ConstraintLayout layoutBattery; // layout_device_battery (set by ToothbrushControlBinding)
  public ConstraintLayout layoutContent; // layout_content (set by ToothbrushControlBinding)
  public Switch powerSwitch; // power_switch (set by ToothbrushControlBinding; enabled by the smart-reminder switch, fl71/ControlCheckedListener 2)
  public ConstraintLayout layoutDetail; // layout_detail (set by ToothbrushControlBinding; shown while switchLight is on, fl71/SwitchAlphaListener 4)
  public final ConstraintLayout layoutConnecting; // = panel2
  public final TextView tvConnecting; // = label5
  public final TextView tvReconnect; // = label4
  public final ImageView imvLoading; // = iconFifth
  public final ImageView imvToothbrush; // = iconTenth
  public final ImageView imvModeHelp; // = iconSeventh
  public final View dividerMode; // = divider
  public final ConstraintLayout layoutLowFrequency; // = panel12
  public final ConstraintLayout layoutHighFrequency; // = panel11
  public final ConstraintLayout layoutBrushTime; // = panel5
  public final Switch switchChildLock; // = toggle3
  public final Switch switchAgeLimit; // = toggle1
  public final ConstraintLayout layoutAgeMode; // = panel1
  public final ConstraintLayout layoutDefaultMode; // = panel8
  public final ConstraintLayout layoutTbMode; // = panel20
  public final ProgressBar progressBattery; // = progressFirst
  public final TextView tvBattery; // = label3
  public final Switch switchBrushHeadReminder; // = toggle2
  public final View layoutBrushHeadReset; // = iconSecond
  public final View fadeBody1; // = panel20
  public final TextView btnConnect; // = label4
  public final TextView tvStatus; // = label5
  public final TextView tvAge; // = label1
  public Switch toggleSwitch; // = switchPressureAlert
  public Switch secondToggleSwitch; // = switchTimerReminder
  public View viewI; // = fadeBody2
  public View viewB; // = fadeBody3
  public View viewM; // = fadeBody4
  public View viewL; // = fadeBody5
  public View viewF; // = fadeBody6
  public View viewQ; // = fadeBody7
  public View viewN; // = fadeBody8
  public View viewP; // = fadeBody9
  public View viewG; // = fadeBody10
  public View viewX; // = fadeBody11
  public View viewS; // = fadeBody12
  public View viewU; // = fadeBody13
  public View viewT; // = fadeBody14
  public View viewE; // = fadeBody15
  public View viewD; // = fadeBody16
  public View viewX0; // = fadeBody17
  public View viewW; // = fadeBody18
  public View viewV0; // = fadeBody19
  public View viewLowerT; // = fadeBody20
  public View viewB0; // = fadeBody21
  public View viewA; // = fadeBody22

  /**
   * Public and not final. It stays null until setHandler or a direct assignment stores a model.
   */
  public Tc51ControlViewModel handler;

  /**
   * Every view arrives by position. Eleven ImageViews, 22 panels, 12 switches and 15 labels share
   * types, so swapping two of them at the call site still compiles but wires the wrong view to the
   * field. Keep the caller's argument order identical to this list.
   */
  public TcToothbrushBinding(Object _bindingComponent, View _root,
      View divider, ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
      ImageView iconFourth, ImageView iconFifth, ImageView iconSixth, ImageView iconSeventh,
      ImageView iconEighth, ImageView iconNinth, ImageView iconTenth, ImageView iconEleventh,
      ConstraintLayout panel1, ConstraintLayout panel2, ConstraintLayout panel3,
      ConstraintLayout panel4, ConstraintLayout panel5, ConstraintLayout panel6,
      ConstraintLayout panel7, ConstraintLayout panel8, ConstraintLayout panel9,
      ConstraintLayout panel10, ConstraintLayout panel11, ConstraintLayout panel12,
      ConstraintLayout panel13, ConstraintLayout panel14, ConstraintLayout panel15,
      ConstraintLayout panel16, ConstraintLayout panel17, ConstraintLayout panel18,
      ConstraintLayout panel19, ConstraintLayout panel20, ConstraintLayout panel21,
      ConstraintLayout panel22, View separator, ProgressBar progressFirst, ProgressBar progressSecond,
      IndicatorSeekBar indicatorSeekBar, Switch toggle1, Switch toggle2, Switch toggle3,
      Switch toggle4, Switch toggle5, Switch toggle6, Switch toggle7, Switch toggle8,
      Switch toggle9, Switch toggle10, Switch toggle11, Switch toggle12, TextView label1,
      TextView label2, TextView label3, TextView label4, TextView label5, TextView label6,
      TextView label7, TextView label8, TextView label9, TextView label10, TextView label11,
      TextView label12, TextView label13, TextView label14, TextView label15) {
    // The 2 is passed upward unchanged. ActivityMm61ControlBinding passes 1 and the setting bindings pass 0,
    // so the value is set per layout and is not a shared constant.
    super(_bindingComponent, _root, 2);
    this.divider = divider;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.iconSeventh = iconSeventh;
    this.iconEighth = iconEighth;
    this.iconNinth = iconNinth;
    this.iconTenth = iconTenth;
    this.iconEleventh = iconEleventh;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.panel4 = panel4;
    this.panel5 = panel5;
    this.panel6 = panel6;
    this.panel7 = panel7;
    this.panel8 = panel8;
    this.panel9 = panel9;
    this.panel10 = panel10;
    this.panel11 = panel11;
    this.panel12 = panel12;
    this.panel13 = panel13;
    this.panel14 = panel14;
    this.panel15 = panel15;
    this.panel16 = panel16;
    this.panel17 = panel17;
    this.panel18 = panel18;
    this.panel19 = panel19;
    this.panel20 = panel20;
    this.panel21 = panel21;
    this.panel22 = panel22;
    this.separator = separator;
    this.progressFirst = progressFirst;
    this.progressSecond = progressSecond;
    this.indicatorSeekBar = indicatorSeekBar;
    this.toggle1 = toggle1;
    this.toggle2 = toggle2;
    this.toggle3 = toggle3;
    this.toggle4 = toggle4;
    this.toggle5 = toggle5;
    this.toggle6 = toggle6;
    this.toggle7 = toggle7;
    this.toggle8 = toggle8;
    this.toggle9 = toggle9;
    this.toggle10 = toggle10;
    this.toggle11 = toggle11;
    this.toggle12 = toggle12;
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
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.layoutControlMask = panel7;
    this.layoutBleConnect = panel2;
    this.layoutDeviceParams = panel9;
    this.layoutConnecting = panel2;
    this.tvConnecting = label5;
    this.tvReconnect = label4;
    this.imvLoading = iconFifth;
    this.imvToothbrush = iconTenth;
    this.imvModeHelp = iconSeventh;
    this.dividerMode = divider;
    this.layoutLowFrequency = panel12;
    this.layoutHighFrequency = panel11;
    this.layoutBrushTime = panel5;
    this.switchChildLock = toggle3;
    this.switchAgeLimit = toggle1;
    this.layoutAgeMode = panel1;
    this.layoutDefaultMode = panel8;
    this.layoutTbMode = panel20;
    this.progressBattery = progressFirst;
    this.tvBattery = label3;
    this.switchBrushHeadReminder = toggle2;
    this.layoutBrushHeadReset = iconSecond;
    this.fadeBody1 = panel20;
    this.btnConnect = label4;
    this.tvStatus = label5;
    this.tvAge = label1;
    this.imvCharging = iconThird;
  }

  /**
   * Only declared here. Each concrete subclass decides how the model is stored and applied.
   */
  public abstract void setHandler(Tc51ControlViewModel handler);

  /**
   * The result is cast, so R.layout.layout_tc_51_toothbrush must be a layout bound by a
   * TcToothbrushBinding. Any other layout fails here with ClassCastException rather than at first
   * field use.
   */
  public static TcToothbrushBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (TcToothbrushBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tc_51_toothbrush, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null root and false, so the new view is not attached
   * anywhere.
   */
  public static TcToothbrushBinding inflate(LayoutInflater inflater) {
    return (TcToothbrushBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tc_51_toothbrush, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an already inflated view of the same layout, and the same cast rule applies.
   */
  public static TcToothbrushBinding bind(View view) {
    return (TcToothbrushBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_tc_51_toothbrush);
  }
}
