/*
 * Confirm-dialog callback for the Sc51 settings screen. On confirm, it launches device deletion in
 * the Sc51SettingViewModel for the current device id, passing the view model and id to a
 * DelDevicesListContinuation run under DelDevicesListHandler. Cancel does nothing.
 */
package com.norvetix.main.device.sc;

import androidx.annotation.NonNull;

import app.dialog.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import app.model.DeviceDetails;

import k8.DelDevicesListContinuation;
import viewmodel.DelDevicesListHandler;
import k8.Sc51SettingViewModel;

public final class SettingResetCallback implements DialogHelper.ConfirmCallback {

    public final Sc51SettingActivity activity;

    public SettingResetCallback(@NonNull Sc51SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        Sc51SettingViewModel viewModel = (Sc51SettingViewModel) activity.getViewModel();
        DeviceDetails details = ((Sc51SettingViewModel) activity.getViewModel()).deviceDetails.getValue();
        String deviceId = details != null ? details.getDeviceId() : null;
        // Throws if the details or their device id are missing, so no deletion is launched without
        // an id.
        Intrinsics.checkNotNull(deviceId);
        viewModel.launch(DelDevicesListHandler.INSTANCE, new DelDevicesListContinuation(
                viewModel, deviceId, null));
    }

    @Override
    public final void onCancel() {

    }
}
