/*
 * Dialog callback that starts a firmware update. On confirm it marks the update info's firmware as
 * needing an upgrade, then opens DfuOtaActivity with the device's MAC, number and id, the screen's
 * product code and the update info. Cancelling does nothing.
 */
package com.norvetix.main.device.fl;

import com.norvetix.main.ota.dfu.DfuOtaActivity;

import dialog.DialogCallback;

import java.util.Objects;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;

public final class OtaStartTask implements DialogCallback {
    public final BleUpdateInfo otaInfo;
    public final Fl71ControlActivity activity;

    public OtaStartTask(BleUpdateInfo bleUpdateInfo, Fl71ControlActivity fl71ControlActivity) {
        this.otaInfo = bleUpdateInfo;
        this.activity = fl71ControlActivity;
    }

    @Override
    public final void onConfirm() {
        this.otaInfo.getFirmware().markUpgradeRequired();
        final Fl71ControlActivity fl71ControlActivity = this.activity;
        final BleUpdateInfo bleUpdateInfo = this.otaInfo;
        DeviceDetails value = fl71ControlActivity.getViewModel().getDetailEvent().getValue();
        String deviceMac = value != null ? value.getDeviceMac() : null;
        // MAC, device number and id must each be present in the detail event; a missing one throws
        // NullPointerException after the firmware has already been marked.
        Objects.requireNonNull(deviceMac);
        DeviceDetails value2 = fl71ControlActivity.getViewModel().getDetailEvent().getValue();
        String deviceNo = value2 != null ? value2.getDeviceNo() : null;
        Objects.requireNonNull(deviceNo);
        DeviceDetails value3 = fl71ControlActivity.getViewModel().getDetailEvent().getValue();
        String deviceId = value3 != null ? value3.getDeviceId() : null;
        Objects.requireNonNull(deviceId);
        DfuOtaActivity.Launcher.start(fl71ControlActivity, deviceMac, deviceNo, deviceId, fl71ControlActivity.productCode, "", bleUpdateInfo, null, false);
    }

    @Override
    public final void onCancel() {
    }
}
