/*
 * Dialog confirm callback for the TC51 base settings screen: on confirm it reads the device id
 * from the view model's detail and starts DelDevicesListCoroutine through launchUI, with
 * LogAndClearResultAction as the other argument; cancel does nothing.
 */
package com.norvetix.main.device.tb.tc51;

import app.dialog.DialogHelper;
import app.viewmodel2.DelDevicesListCoroutine;
import app.viewmodel2.LogAndClearResultAction;
import app.viewmodel2.RecordViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BaseSettingActionCallback implements DialogHelper.ConfirmCallback {
    public final Tc51BaseSettingActivity activity;

    public BaseSettingActionCallback(Tc51BaseSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        RecordViewModel viewModel = this.activity.getViewModel();
        String deviceId = this.activity.getViewModel().detailLive.getValue() != null ? this.activity.getViewModel().detailLive.getValue().getDeviceId() : null;
        // Throws if detailLive is empty or holds no device id, so the job never starts with a null
        // id.
        Intrinsics.checkNotNull(deviceId);
        viewModel.launchUI(new LogAndClearResultAction(viewModel), new DelDevicesListCoroutine(viewModel, deviceId, null));
    }

    @Override
    public final void onCancel() {
    }
}
