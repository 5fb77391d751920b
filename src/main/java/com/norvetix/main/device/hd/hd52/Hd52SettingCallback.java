/*
 * Confirm handler for a dialog on the HD52 settings screen. On confirm it reads the device id from
 * the current value of ScanViewModel.stateEvent and passes a Hd52SettingDelDevicesJob for that id
 * to launchUI with LogAction.INSTANCE. Cancel does nothing.
 */
package com.norvetix.main.device.hd.hd52;

import kotlin.jvm.internal.Intrinsics;
import app.device.hd52.Hd52SettingDelDevicesJob;
import app.device.hd52.LogAction;
import app.device.hd52.ScanViewModel;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;

public final class Hd52SettingCallback implements DialogHelper.ConfirmCallback {
    public final Hd52DeviceSettingActivity activity;

    public Hd52SettingCallback(Hd52DeviceSettingActivity hd52DeviceSettingActivity) {
        this.activity = hd52DeviceSettingActivity;
    }

    @Override // app.dialog.DialogHelper.ConfirmCallback
    public final void onConfirm() {
        Hd52DeviceSettingActivity hd52DeviceSettingActivity = this.activity;
        ScanViewModel scanViewModel = (ScanViewModel) hd52DeviceSettingActivity.getViewModel();
        // getValue returns null when stateEvent has no value yet, which leaves deviceId null
        // below.
        DeviceDetails deviceDetails = ((ScanViewModel) hd52DeviceSettingActivity.getViewModel()).stateEvent.getValue();
        String deviceId;
        if (deviceDetails != null) {
            deviceId = deviceDetails.getDeviceId();
        } else {
            deviceId = null;
        }
        // Throws a NullPointerException when details or their id are missing, so the job is never
        // built with a null id.
        Intrinsics.checkNotNull(deviceId);
        Hd52SettingDelDevicesJob delDevicesJob = new Hd52SettingDelDevicesJob(scanViewModel, deviceId);
        // The job captures both the view model and the id; launchUI decides how it runs.
        scanViewModel.launchUI(LogAction.INSTANCE, delDevicesJob);
    }

    @Override // app.dialog.DialogHelper.ConfirmCallback
    public final void onCancel() {
    }
}
