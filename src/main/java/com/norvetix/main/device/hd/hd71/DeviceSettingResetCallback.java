/*
 * Handles the delete confirmation dialog. On confirm it reads the device id from the current value
 * of the view model's resultLiveData and launches a delete job on that same view model. Cancel
 * does nothing.
 */
package com.norvetix.main.device.hd.hd71;

import app.model.DeviceDetails;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogHelper;
import app.hd71.work.LogAction;
import app.hd71.work.ProfileViewModel;
import app.hd71.work.SettingDelDevicesListJob;

/**
 * 功能说明: 确认后删除设备.
 */
public final class DeviceSettingResetCallback implements DialogHelper.ConfirmCallback {

    public final Hd71DeviceSettingActivity activity;

    public DeviceSettingResetCallback(final Hd71DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        ProfileViewModel viewModel = activity.getViewModel();
        ProfileViewModel viewModel2 = activity.getViewModel();
        DeviceDetails value = viewModel2.resultLiveData.getValue();
        String h = value != null ? value.getDeviceId() : null;
        // If no details are loaded yet, or the id is null, checkNotNull throws, so the delete job
        // is never built without an id.
        Intrinsics.checkNotNull(h);
        SettingDelDevicesListJob job = new SettingDelDevicesListJob(viewModel, h);
        viewModel.launchUI(LogAction.instance, job);
    }

    @Override
    public final void onCancel() {

    }

}
