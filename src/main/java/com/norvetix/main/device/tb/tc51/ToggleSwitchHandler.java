/*
 * Handles a change of the first toggle switch on the TC51 control screen, using the same checks as
 * the second switch's handler. If the BLE link to the device's MAC is down, the device reports a
 * nonzero error code, or the view model has no control settings, the switch's checked state is
 * inverted, with a tip in the first two cases. Otherwise the checked state and the settings'
 * overpressure value go to TbDataCommands.setFlagWordByteCommand for the view model's current
 * device, and a ControlStatusCallback handles the result.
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
import app.toothbrush.control3.ControlStatusCallback;
import app.viewmodel2.Tc51ControlViewModel;

import kotlin.Unit;

import com.blankj.utilcode.util.StringUtils;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * TC51 设备页面 - 开关处理器
 * 处理开关的状态变化：未连接或设备故障时提示并恢复开关，否则下发开关设置
 */
public final class ToggleSwitchHandler extends Lambda implements Function1 {
  /**
   * This device's MAC and error code gate the command; it must be non-null when invoke runs.
   */
  public final DeviceDetails device;

  public final Tc51ControlActivity activity;

  public ToggleSwitchHandler(DeviceDetails device, Tc51ControlActivity activity) {
    // Arity 1 matches Function1, whose single argument is the switch.
    super(1);
    this.device = device;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object it) {
    // A non-Switch argument fails the cast before the null check.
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
      // Flipping the current value undoes the user's toggle, because no command reached the
      // device.
      binding.includeBody.toggleSwitch.setChecked(!binding.includeBody.toggleSwitch.isChecked());
    } else {
      ArrayList<DeviceDetails> list = DeviceCache.devices;

      int errorCode = DeviceErrorCodes.getErrorCode(device);

      // A nonzero error code blocks the command and reverts the switch.
      if (errorCode != 0) {
        String message = activity.getString(R.string.toothbrush_failure);
        TipToaster.showTip(TipToaster.INSTANCE, message);
        TcControlBinding binding = (TcControlBinding) activity.getBinding();
        boolean checked = binding.includeBody.toggleSwitch.isChecked();
        ((TcControlBinding) activity.getBinding()).includeBody.toggleSwitch.setChecked(!checked);
      } else {
        Tc51ControlViewModel viewModel = (Tc51ControlViewModel) activity.getViewModel();
        Tc51DeviceSettings settings = (Tc51DeviceSettings) viewModel.controlState.getValue();
        // Without settings there is no overpressure value to send, so the switch is reverted
        // without a tip.
        if (settings == null) {
          TcControlBinding binding = (TcControlBinding) activity.getBinding();
          boolean checked = binding.includeBody.toggleSwitch.isChecked();
          ((TcControlBinding) activity.getBinding()).includeBody.toggleSwitch.setChecked(!checked);
        } else {
          Tc51ControlActivity controlActivity = activity;
          TcControlBinding binding = (TcControlBinding) controlActivity.getBinding();
          boolean checked = binding.includeBody.toggleSwitch.isChecked();
          int overpressureValue = settings.getOverpressureValue();

          // Initialize TbDataCommands singleton
          if (TbDataCommands.instance == null) {
            // The null test is repeated inside the lock so that concurrent callers create only one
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
          // The MAC is read from the view model's current device rather than the device field, and
          // stays null when that is unset.
          DeviceDetails selectedDevice = (DeviceDetails) currentViewModel.currentDevice.getValue();
          String deviceMac = null;
          if (selectedDevice != null) {
            deviceMac = selectedDevice.getDeviceMac();
          }

          // The checked state becomes the flag and the stored overpressure value is sent beside
          // it.
          TbDataCommands.setFlagWordByteCommand(deviceMac, checked, overpressureValue, 1, new ControlStatusCallback(controlActivity));
        }
      }
    }

    // Unit is returned on every path to satisfy Function1.
    return Unit.INSTANCE;
  }
}
