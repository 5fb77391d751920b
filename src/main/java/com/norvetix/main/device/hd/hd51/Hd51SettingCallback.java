/*
 * Confirm handler for a dialog on the HD51 settings screen. On confirm it takes the device id from
 * the current value of the view model's stateLiveData, then passes a DelDevicesJob for that id to
 * launchUI along with LogStatusAction.INSTANCE. Cancel does nothing.
 */
package com.norvetix.main.device.hd.hd51;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import app.viewmodel3.DelDevicesJob;
import app.viewmodel3.DeviceListViewModel;
import app.viewmodel3.LogStatusAction;

public final class Hd51SettingCallback implements DialogHelper.ConfirmCallback {
    public final Hd51DeviceSettingActivity activity;

    public Hd51SettingCallback(Hd51DeviceSettingActivity hd51DeviceSettingActivity) {
        this.activity = hd51DeviceSettingActivity;
    }

    @Override // app.dialog.DialogHelper.ConfirmCallback
    public final void onConfirm() {
        Hd51DeviceSettingActivity hd51DeviceSettingActivity = this.activity;
        DeviceListViewModel deviceListViewModel = (DeviceListViewModel) hd51DeviceSettingActivity.getViewModel();
        // LiveData.getValue returns null until a value has been posted, so the id below can be
        // null at this point.
        DeviceDetails deviceDetails = ((DeviceListViewModel) hd51DeviceSettingActivity.getViewModel()).stateLiveData.getValue();
        String deviceId;
        if (deviceDetails != null) {
            deviceId = deviceDetails.getDeviceId();
        } else {
            deviceId = null;
        }
        // Throws a NullPointerException when no details are loaded or they carry no id, so the job
        // is never built with a null id.
        Intrinsics.checkNotNull(deviceId);
        DelDevicesJob delDevicesJob = new DelDevicesJob(deviceListViewModel, deviceId);
        // The job holds both the view model and the id; when and how it runs is up to launchUI.
        deviceListViewModel.launchUI(LogStatusAction.INSTANCE, delDevicesJob);
    }

    @Override // app.dialog.DialogHelper.ConfirmCallback
    public final void onCancel() {
    }
}
