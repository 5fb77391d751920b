/*
 * Confirm handler for a dialog on Pb51SettingActivity. On confirm it takes the device id from the
 * activity's TbDeviceSettingViewModel.deviceDetails and has that view model launch a
 * DelDevicesListContinuation request for the id, passing DeviceDeleteSuccess.INSTANCE alongside
 * it. Cancel does nothing.
 */
package com.norvetix.main.device.pb;

import app.base2.BaseMvvmActivity;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import device.viewmodel.DelDevicesListContinuation;
import viewmodel.DeviceDeleteSuccess;
import viewmodel.TbDeviceSettingViewModel;

public final class Pb51SettingCallback implements DialogHelper.ConfirmCallback {
    public final Pb51SettingActivity activity;

    public Pb51SettingCallback(Pb51SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        BaseMvvmActivity settingActivity = this.activity;
        TbDeviceSettingViewModel viewModel = (TbDeviceSettingViewModel) settingActivity.getViewModel();
        DeviceDetails deviceDetails = ((TbDeviceSettingViewModel) settingActivity.getViewModel()).deviceDetails.getValue();
        String deviceId = deviceDetails != null ? deviceDetails.getDeviceId() : null;
        // Throws if the details or the id are null, so no request is launched without an id.
        Intrinsics.checkNotNull(deviceId);
        DelDevicesListContinuation delDevicesListContinuation = new DelDevicesListContinuation(viewModel, deviceId, null);
        // The same view model instance builds the continuation and launches it, so the request
        // runs in that view model's scope.
        viewModel.launchRequest(DeviceDeleteSuccess.INSTANCE, delDevicesListContinuation);
    }
}
