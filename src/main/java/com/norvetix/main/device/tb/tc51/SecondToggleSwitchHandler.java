/*
 * Handles a change of the second toggle switch on the TC51 control screen. Given the Switch, it
 * checks three things in turn: that the device's MAC is connected over BLE, that the device's
 * error code is 0, and that the view model holds control settings. If any check fails, it inverts
 * the switch's checked state, and the first two failures also show a tip. If all pass, it sends
 * the checked state and the settings' low pressure value to the view model's current device, and a
 * ControlStatusToastHandler receives the result.
 */
package com.norvetix.main.device.tb.tc51;

import android.widget.Switch;

import app.badge.DeviceErrorCodes;
import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import app.binding2.TcControlBinding;
import cache.DeviceCache;
import app.device.Tc51DeviceSettings;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.toothbrush.control3.ControlStatusToastHandler;
import app.viewmodel2.Tc51ControlViewModel;

import kotlin.Unit;

import com.blankj.utilcode.util.StringUtils;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * TC51 设备页面 - 第二个开关处理器
 * 处理开关的状态变化：未连接或设备故障时提示并恢复开关，否则下发开关设置
 */
public final class SecondToggleSwitchHandler extends Lambda implements Function1 {
  /**
   * Only used for the connection check and the error-code lookup; it must be non-null when invoke
   * runs.
   */
  public final DeviceDetails device;

  public final Tc51ControlActivity activity;

  public SecondToggleSwitchHandler(DeviceDetails device, Tc51ControlActivity activity) {
    // Arity 1 matches Function1, whose single argument is the switch.
    super(1);
    this.device = device;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object it) {
    // The cast fails with ClassCastException before the null check if the argument is not a
    // Switch.
    Intrinsics.checkNotNullParameter((Switch) it, "it");

    BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
    DeviceDetails currentDevice = device;
    Intrinsics.checkNotNull(currentDevice);
    String mac = currentDevice.getDeviceMac();
    boolean connected = bleHelper.isMacConnected(mac);

    if (!connected) {
      String message = StringUtils.getString(R.string.ble_disconnect);
      TipToaster.showTip(TipToaster.INSTANCE, message);
      TcControlBinding binding = (TcControlBinding) activity.getBinding();
      // Inverting the current state reverses the tap, so a switch that now reads true is set back
      // to false.
      binding.includeBody.secondToggleSwitch.setChecked(!binding.includeBody.secondToggleSwitch.isChecked());
    } else {
      ArrayList<DeviceDetails> devices = DeviceCache.devices;

      int errorCode = DeviceErrorCodes.getErrorCode(device);
      // Any nonzero code is treated as a fault, and nothing is sent.
      if (errorCode != 0) {
        String message = activity.getString(R.string.toothbrush_failure);
        TipToaster.showTip(TipToaster.INSTANCE, message);
        TcControlBinding binding = (TcControlBinding) activity.getBinding();
        // errorCode now holds the checked state as 1 or 0, so setChecked(errorCode == 0) sets the
        // opposite state.
        errorCode = binding.includeBody.secondToggleSwitch.isChecked() ? 1 : 0;
        ((TcControlBinding) activity.getBinding()).includeBody.secondToggleSwitch.setChecked(errorCode == 0);
      } else {
        Tc51ControlViewModel viewModel = (Tc51ControlViewModel) activity.getViewModel();
        Tc51DeviceSettings settings = (Tc51DeviceSettings) viewModel.controlState.getValue();
        // With no settings there is no low pressure value to send, so the switch is reverted
        // without a tip.
        if (settings == null) {
          TcControlBinding binding = (TcControlBinding) activity.getBinding();
          errorCode = binding.includeBody.secondToggleSwitch.isChecked() ? 1 : 0;
          ((TcControlBinding) activity.getBinding()).includeBody.secondToggleSwitch.setChecked(errorCode == 0);
        } else {
          Tc51ControlActivity controlActivity = activity;
          TcControlBinding binding = (TcControlBinding) controlActivity.getBinding();
          boolean checked = binding.includeBody.secondToggleSwitch.isChecked();
          int lowPressureValue = settings.getLowPressureValue();

          // Initialize TbDataCommands singleton
          if (TbDataCommands.instance == null) {
            // The second null test inside the lock stops two threads from each creating an
            // instance.
            synchronized (TbDataCommands.class) {
              if (TbDataCommands.instance == null) {
                TbDataCommands.instance = new TbDataCommands();
              }
              Unit unit = Unit.INSTANCE;
            }
          }
          Intrinsics.checkNotNull(TbDataCommands.instance);
          Tc51ControlViewModel currentViewModel = (Tc51ControlViewModel) controlActivity.getViewModel();
          // The target MAC comes from the view model's current device, not the device field, and
          // stays null if there is no current device.
          DeviceDetails selectedDevice = (DeviceDetails) currentViewModel.currentDevice.getValue();
          String deviceMac = null;
          if (selectedDevice != null) {
            deviceMac = selectedDevice.getDeviceMac();
          }

          // The switch supplies the flag and the stored low pressure value goes with it.
          TbDataCommands.setFlagAndWordWithCallback(deviceMac, checked, lowPressureValue, new ControlStatusToastHandler(controlActivity));
        }
      }
    }

    // Every path returns Unit, which is the Function1 result.
    return Unit.INSTANCE;
  }
}
