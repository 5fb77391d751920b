/*
 * Handles confirmation of the dialog that removes a device: it reads the device id from the
 * settings view model's current details and asks the view model to delete that device. Cancelling
 * does nothing.
 */
package com.norvetix.main.device.fl;

import app.ble.viewmodel.ClearStatusAction;
import app.ble.viewmodel.DeleteDevicesContinuation;
import app.ble.viewmodel.DeviceSettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;

public final class Fl71DisconnectListener implements DialogHelper.ConfirmCallback {

    public final Fl71DeviceSettingActivity activity;

    public Fl71DisconnectListener(Fl71DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        DeviceSettingsViewModel viewModel = (DeviceSettingsViewModel) activity.getViewModel();
        DeviceDetails details = ((DeviceSettingsViewModel) activity.getViewModel()).detailEvent.getValue();
        String deviceId = details != null ? details.getDeviceId() : null;
        // Deletion requires loaded details with an id; if either is missing, this throws before
        // any request starts.
        Intrinsics.checkNotNull(deviceId);
        // The first action runs as the launch's clear-status step; the second deletes the device
        // by its id through the view model.
        viewModel.launchUI(new ClearStatusAction(viewModel), new DeleteDevicesContinuation(viewModel, deviceId, null));
    }

    @Override
    public final void onCancel() {
    }

}
