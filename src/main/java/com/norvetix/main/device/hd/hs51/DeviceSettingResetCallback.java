/*
 * Handles the reset confirmation. On confirm it takes the device id from the settings view model's
 * deviceDetails and launches a delete job with Hs51LogAction on that same view model. Cancel is a
 * no-op.
 */
package com.norvetix.main.device.hd.hs51;

import app.model.DeviceDetails;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogHelper;
import viewmodel.Hs51DeleteDevicesJob;
import viewmodel.Hs51LogAction;
import app.viewmodel.hs51.Hs51SettingViewModel;

/**
 * 功能说明: 重置设备回调.
 */
public final class DeviceSettingResetCallback implements DialogHelper.ConfirmCallback {

    public final Hs51DeviceSettingActivity activity;

    public DeviceSettingResetCallback(final Hs51DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        Hs51SettingViewModel viewModel2 = activity.getViewModel();
        Hs51SettingViewModel viewModel = activity.getViewModel();
        DeviceDetails value = viewModel.deviceDetails.getValue();
        String h = value != null ? value.getDeviceId() : null;
        // If the details are missing or the id is null, checkNotNull throws, so the delete job is
        // only created with a real id.
        Intrinsics.checkNotNull(h);
        Hs51DeleteDevicesJob hs51DeleteDevicesJob = new Hs51DeleteDevicesJob(viewModel2, h);
        viewModel2.launchUI(Hs51LogAction.instance, hs51DeleteDevicesJob);
    }

    @Override
    public final void onCancel() {

    }
}
