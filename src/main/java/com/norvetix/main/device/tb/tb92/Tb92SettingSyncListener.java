/*
 * Confirm handler that starts a coroutine on HomeViewModel. The coroutine is
 * DelDevicesListCoroutine, built with the device id from connectStatus, and HomeCallbackA is
 * passed alongside it to launchUI. No connection check is made first.
 */
package com.norvetix.main.device.tb.tb92;

import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import app.tb92.viewmodel.HomeCallbackA;
import app.tb92.viewmodel.DelDevicesListCoroutine;
import app.tb92.viewmodel.HomeViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class Tb92SettingSyncListener implements DialogHelper.ConfirmCallback {

    public final Tb92DeviceSettingActivity activity;

    public Tb92SettingSyncListener(Tb92DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        HomeViewModel homeViewModel = (HomeViewModel) this.activity.getViewModel();
        HomeViewModel homeViewModel2 = (HomeViewModel) this.activity.getViewModel();
        DeviceDetails deviceDetails = homeViewModel2.connectStatus.getValue();
        String deviceId = deviceDetails != null ? deviceDetails.getDeviceId() : null;
        // Confirming with no connectStatus value or no device id throws NullPointerException here,
        // before anything is launched.
        Intrinsics.checkNotNull(deviceId);
        homeViewModel.launchUI(new HomeCallbackA(homeViewModel), new DelDevicesListCoroutine(homeViewModel, deviceId));
    }

    @Override
    public final void onCancel() {
    }
}
