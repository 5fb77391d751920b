package com.norvetix.main.device.sc;

import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import k8.DelDevicesListContinuation;
import k8.Sc51SettingViewModel;
import kotlin.Unit;

/**
 * The delete-device confirmation of the SC51 settings screen: a confirm asks the server to remove
 * the device (DelDevicesListContinuation); the outcome arrives in resultData, which the screen
 * observes. A failed request leaves resultData unset.
 */
public final class DeleteDeviceCallback implements DialogHelper.ConfirmCallback {
    public final Sc51SettingActivity activity;

    public DeleteDeviceCallback(Sc51SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        Sc51SettingViewModel viewModel = (Sc51SettingViewModel) activity.getViewModel();
        DeviceDetails details = viewModel.deviceDetails.getValue();
        String deviceId = details != null ? details.getDeviceId() : null;
        if (deviceId == null) {
            return;
        }
        viewModel.launch((code, msg) -> Unit.INSTANCE, new DelDevicesListContinuation(viewModel, deviceId, null));
    }
}
