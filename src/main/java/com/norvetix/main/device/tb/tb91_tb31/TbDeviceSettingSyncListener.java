/*
 * Confirm callback on the TB device settings screen. It launches one view-model task that pairs a
 * ClearReportAction with a SettingDelDevicesListJob for the current device id. Cancel does
 * nothing.
 */
package com.norvetix.main.device.tb.tb91_tb31;

import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import form.ClearReportAction;
import form.SettingDelDevicesListJob;
import form.SettingViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class TbDeviceSettingSyncListener implements DialogHelper.ConfirmCallback {
    public final TbDeviceSettingActivity activity;

    public TbDeviceSettingSyncListener(TbDeviceSettingActivity tbDeviceSettingActivity) {
        this.activity = tbDeviceSettingActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        TbDeviceSettingActivity tbDeviceSettingActivity = this.activity;
        SettingViewModel viewModel = (SettingViewModel) tbDeviceSettingActivity.getViewModel();
        // The id is read when the user confirms. checkNotNull throws when there are no device
        // details or no id, so no task starts without an id.
        DeviceDetails idDetails = ((SettingViewModel) tbDeviceSettingActivity.getViewModel()).deviceInfo.getValue();
        String deviceId = idDetails != null ? idDetails.getDeviceId() : null;
        Intrinsics.checkNotNull(deviceId);
        // Both objects are built on the same view model, and the null third argument to
        // SettingDelDevicesListJob is fixed here.
        viewModel.launchTask(new ClearReportAction(viewModel), new SettingDelDevicesListJob(viewModel, deviceId, null));
    }
}
