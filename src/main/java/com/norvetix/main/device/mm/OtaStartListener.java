/*
 * Handles the firmware-upgrade dialog with no battery check. If the device's MAC is connected, it
 * marks the driver in the held DriverUpdateInfo as needing an upgrade and starts DfuOtaActivity
 * for that device; otherwise it shows a not-connected toast.
 */
package com.norvetix.main.device.mm;

import app.ble2.BleHelper;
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
 * 设备升级监听
 */
public final class OtaStartListener implements DialogHelper.ConfirmCallback {
	public final MM61ControlActivity controlActivity;
	public final DriverUpdateInfo controller;

	public OtaStartListener(MM61ControlActivity activity, DriverUpdateInfo controlState) {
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
			DriverUpdateInfo controlState = this.controller;

			// Marking happens before the launch, so the same controlState object passed to
			// DfuOtaActivity already carries the flag.
			controlState.getDriver().markUpgradeRequired();

			// Each field is re-read from deviceInfo and checked. If the details are gone by now,
			// checkNotNull throws NullPointerException and no activity starts, but the driver
			// stays marked.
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

	/**
	 * Cancelling leaves the driver and the connection untouched.
	 */
	@Override
	public final void onCancel() {
	}
}
