/*
 * Handles the device settings dialog. On confirm it closes the device's BLE link if one is open,
 * then asks the settings activity's view model to run a delete task for that device's id.
 * Cancelling does nothing.
 */
package com.norvetix.main.device.mm;

import app.dialog.DialogHelper;

import device.mm61.viewmodel.ClearEventAction;
import device.mm61.viewmodel.DelDevicesListTask;
import device.mm61.viewmodel.DeviceListViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.model.DeviceDetails;

import app.ble2.BleHelper;

public final class DeviceSettingConfirmListener implements DialogHelper.ConfirmCallback {
	public final MM61DeviceSettingActivity settingActivity;

	public DeviceSettingConfirmListener(MM61DeviceSettingActivity activity) {
		this.settingActivity = activity;
	}

	@Override
	public final void onConfirm() {
		MM61DeviceSettingActivity activity = this.settingActivity;
		DeviceDetails value2 = ((DeviceListViewModel) activity.getViewModel()).deviceLiveData.getValue();
		String macStr = value2 != null ? value2.getDeviceMac() : null;
		BleHelper helper = BleHelper.SingletonHolder.INSTANCE;
		helper.getClass();
		// Disconnecting comes first, so the link is already closed when the delete task is
		// dispatched. A null MAC from missing details goes to isMacConnected as is, while a null
		// device id makes checkNotNull throw NullPointerException after any disconnect has
		// happened.
		if (BleHelper.isMacConnected(macStr)) {
			BleHelper.disconnectByMac(macStr);
		}

		DeviceListViewModel viewModel = (DeviceListViewModel) activity.getViewModel();
		DeviceDetails value = ((DeviceListViewModel) activity.getViewModel()).deviceLiveData.getValue();
		String deviceId = value != null ? value.getDeviceId() : null;
		Intrinsics.checkNotNull(deviceId);
		viewModel.launchUI(new ClearEventAction(viewModel), new DelDevicesListTask(viewModel, deviceId, null));
	}

	@Override
	public final void onCancel() {
	}
}
