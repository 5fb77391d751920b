/*
 * Confirm handler on the device setting screen. It takes the device id from statusLiveData and
 * launches view-model work that pairs an OtherClickAction with a DelDevicesListContinuation built
 * for that id. Cancelling does nothing.
 */
package com.norvetix.main.device.tb.tb32;

import app.dialog.DialogHelper;

import app.model.DeviceDetails;

import kotlin.jvm.internal.Intrinsics;

import app.tb32.firmware.DelDevicesListContinuation;
import app.tb32.firmware.OtherClickAction;
import app.tb32.firmware.DeviceViewModel;

public final class DeviceResetCallback implements DialogHelper.ConfirmCallback {
    public final Tb32DeviceSettingActivity activity;

    public DeviceResetCallback(Tb32DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        DeviceViewModel C = this.activity.getMViewModel();
        DeviceDetails details = this.activity.getMViewModel().statusLiveData.getValue();
        String h = details == null ? null : details.getDeviceId();
        // Throws when there is no status or no device id, so no work is launched in that case.
        Intrinsics.checkNotNull(h);
        C.launch(new OtherClickAction(C), new DelDevicesListContinuation(C, h, null));
    }

    @Override
    public final void onCancel() {
    }
}
