/*
 * Handles a firmware-upgrade dialog that checks the battery first. When the device's MAC is
 * connected and the LampState held in updateResult reports power above 20, it marks the driver as
 * needing an upgrade and opens DfuOtaActivity with the device's MAC, number, id and the activity's
 * product code. Otherwise it shows a toast and stays on the screen.
 */
package com.norvetix.main.device.mm;

import app.ble2.BleHelper;
import app.device.LampState;
import app.dialog.DialogHelper;
import app.model.DriverUpdateInfo;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

import app.model.DeviceDetails;

import device.mm61.viewmodel.ControlViewModel;

import app.toast.TipToaster;

/**
 * 开始升级按钮监听
 */
public final class OtaLowPowerStartListener implements DialogHelper.ConfirmCallback {
	public final MM61ControlActivity controlActivity;
	public final DriverUpdateInfo controller;

	public OtaLowPowerStartListener(MM61ControlActivity activity, DriverUpdateInfo controlState) {
		this.controlActivity = activity;
		this.controller = controlState;
	}

	@Override
	public final void onConfirm() {
		BleHelper helper = BleHelper.SingletonHolder.INSTANCE;
		MM61ControlActivity activity = controlActivity;
		DeviceDetails value = ((ControlViewModel) activity.getViewModel()).deviceInfo.getValue();
		String connectedMac = value != null ? value.getDeviceMac() : null;
		helper.getClass();
		if (BleHelper.isMacConnected(connectedMac)) {
			Object state = ((ControlViewModel) activity.getViewModel()).updateResult.getValue();
			// Once the device is connected, updateResult must already hold a LampState. A null
			// value throws NullPointerException here, and any other type fails the cast.
			Intrinsics.checkNotNull(state);
			// Power at or below 20 stops the flow: a reading of 20 shows the low-power tip and
			// returns, while 21 goes on to the upgrade.
			if (((LampState) state).getPowerLevel() <= 20) {
				TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.update_low_power));
				return;
			}

			DriverUpdateInfo controlState = this.controller;

			// The driver is marked before the launch, so DfuOtaActivity receives controlState with
			// the flag already set.
			controlState.getDriver().markUpgradeRequired();

			DeviceDetails macDetails = ((ControlViewModel) activity.getViewModel()).deviceInfo.getValue();
			String mac = macDetails != null ? macDetails.getDeviceMac() : null;
			Intrinsics.checkNotNull(mac);
			DeviceDetails noDetails = ((ControlViewModel) activity.getViewModel()).deviceInfo.getValue();
			String deviceName = noDetails != null ? noDetails.getDeviceNo() : null;
			Intrinsics.checkNotNull(deviceName);
			DeviceDetails idDetails = ((ControlViewModel) activity.getViewModel()).deviceInfo.getValue();
			String deviceId = idDetails != null ? idDetails.getDeviceId() : null;
			Intrinsics.checkNotNull(deviceId);
			String codeId = activity.productCode;
			DfuOtaActivity.Launcher.start(activity, mac, deviceName, deviceId, codeId, "", null, controlState, true);
		} else {
			TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
		}
	}

	@Override
	public final void onCancel() {
	}
}
