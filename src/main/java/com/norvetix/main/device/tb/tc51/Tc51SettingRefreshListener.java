/*
 * On confirm, reads the device ID from the detail view model's detailLive. It then starts launchUI
 * with a LogAndClearEventAction and a DelDevicesListContinuation that carries that ID. Cancel does
 * nothing.
 */
package com.norvetix.main.device.tb.tc51;

import app.base2.BaseMvvmActivity;

import app.dialog.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import app.model.DeviceDetails;

import app.viewmodel2.DelDevicesListContinuation;
import app.viewmodel2.DetailViewModel;
import app.viewmodel2.LogAndClearEventAction;

public final class Tc51SettingRefreshListener implements DialogHelper.ConfirmCallback {
    public final Tc51DeviceSettingActivity activity;

    public Tc51SettingRefreshListener(Tc51DeviceSettingActivity tc51DeviceSettingActivity) {
        this.activity = tc51DeviceSettingActivity;
    }

    @Override
    public final void onConfirm() {
        BaseMvvmActivity baseMvvmActivity = this.activity;
        // The same view model is fetched twice; both casts assume the activity's view model is a
        // DetailViewModel.
        DetailViewModel detailViewModel = (DetailViewModel) baseMvvmActivity.getViewModel();
        DeviceDetails deviceDetails = ((DetailViewModel) baseMvvmActivity.getViewModel()).detailLive.getValue();
        String str;
        if (deviceDetails != null) {
            str = deviceDetails.getDeviceId();
        } else {
            str = null;
        }
        // A missing detail record or ID throws here, before anything is launched.
        Intrinsics.checkNotNull(str);
        // The first argument is built on the view model alone; only the continuation receives the
        // device ID.
        detailViewModel.launchUI(
                new LogAndClearEventAction(detailViewModel),
                new DelDevicesListContinuation(detailViewModel, str, null)
        );
    }

    @Override
    public final void onCancel() {
    }
}
