/*
 * Confirm handler that starts a firmware update over DFU from the HD52 controls screen. It first
 * asks BleHelper whether the MAC in the view model's detailEvent is connected, and if not it shows
 * a not-connected toast and stops. Otherwise it marks the firmware as needing an upgrade, collects
 * the MAC, device number and id from detailEvent, and opens DfuOtaActivity with the screen's
 * productCode and currentVersion. Cancel does nothing.
 */
package com.norvetix.main.device.hd.hd52;

import app.ble2.BleHelper;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogHelper;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.toast.TipToaster;

import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;
import com.blankj.utilcode.util.StringUtils;

public final class Hd52DfuFirmwareCallback implements DialogHelper.ConfirmCallback {
    public final Hd52ControlsActivity activity;
    /**
     * Update info handed to DfuOtaActivity; its firmware object is marked just before launch.
     */
    public final BleUpdateInfo firmware;

    public Hd52DfuFirmwareCallback(Hd52ControlsActivity hd52ControlsActivity, BleUpdateInfo bleUpdateInfo) {
        this.activity = hd52ControlsActivity;
        this.firmware = bleUpdateInfo;
    }

    @Override // app.dialog.DialogHelper.ConfirmCallback
    public final void onConfirm() {
        BleHelper instance = BleHelper.Holder.INSTANCE;
        Hd52ControlsActivity hd52ControlsActivity = this.activity;
        // When detailEvent holds no value, a null MAC is passed to the connection check.
        DeviceDetails d4 = hd52ControlsActivity.getViewModel().detailEvent.getValue();
        String str = null;
        String deviceMac = d4 != null ? d4.getDeviceMac() : null;
        // The getClass call only dereferences the holder instance; isMacConnected itself is
        // static.
        instance.getClass();
        if (!BleHelper.isMacConnected(deviceMac)) {
            TipToaster.showOrder(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
            return;
        }
        // Marking happens only after the connection check passes, so a disconnected device leaves
        // the firmware unmarked.
        this.firmware.getFirmware().markUpgradeRequired();
        DeviceDetails d6 = hd52ControlsActivity.getViewModel().detailEvent.getValue();
        String mac;
        if (d6 != null) {
            mac = d6.getDeviceMac();
        } else {
            mac = null;
        }
        // detailEvent is read again for each field, and a missing MAC, number or id throws a
        // NullPointerException before DfuOtaActivity starts.
        Intrinsics.checkNotNull(mac);
        DeviceDetails d7 = hd52ControlsActivity.getViewModel().detailEvent.getValue();
        String deviceNo;
        if (d7 != null) {
            deviceNo = d7.getDeviceNo();
        } else {
            deviceNo = null;
        }
        Intrinsics.checkNotNull(deviceNo);
        DeviceDetails d8 = hd52ControlsActivity.getViewModel().detailEvent.getValue();
        String deviceId = d8 != null ? d8.getDeviceId() : str;
        Intrinsics.checkNotNull(deviceId);
        // The firmware fills the firmware slot, with a null patch and false as the last flag; the
        // patch callback passes the opposite combination.
        DfuOtaActivity.Launcher.start(hd52ControlsActivity, mac, deviceNo, deviceId, hd52ControlsActivity.productCode, hd52ControlsActivity.currentVersion, this.firmware, null, false);
    }

    @Override // app.dialog.DialogHelper.ConfirmCallback
    public final void onCancel() {
    }
}
