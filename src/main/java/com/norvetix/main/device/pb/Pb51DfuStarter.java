/*
 * Confirm handler for the dialog that starts a DFU firmware update from a Pb51ControlActivity. On
 * confirm it reads the device details held in the activity's ControlViewModel.versionLive. If that
 * MAC is not connected, it shows a not-connected tip and stops. Otherwise it marks the firmware as
 * needing an upgrade and launches DfuOtaActivity with the MAC, device number, device id, the
 * activity's product code and this update info. Cancel does nothing.
 */
package com.norvetix.main.device.pb;

import kotlin.jvm.internal.Intrinsics;
import app.ble2.BleHelper;
import dialog.DialogCallback;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import device.viewmodel.ControlViewModel;

import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;
import com.blankj.utilcode.util.StringUtils;

public final class Pb51DfuStarter implements DialogCallback {

    public final BleUpdateInfo updateInfo;

    public final Pb51ControlActivity activity;

    public Pb51DfuStarter(Pb51ControlActivity activity, BleUpdateInfo updateInfo) {
        this.activity = activity;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        Pb51ControlActivity pb51ControlActivity = this.activity;
        // A missing DeviceDetails gives a null MAC, which goes to isMacConnected as it is.
        DeviceDetails deviceDetails = ((ControlViewModel) pb51ControlActivity.getViewModel()).versionLive.getValue();
        String connectedMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        bleHelper.getClass();
        if (!BleHelper.isMacConnected(connectedMac)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
            return;
        }
        // The firmware is marked only after the connection check passes, so a refused start leaves
        // the flag unchanged.
        this.updateInfo.getFirmware().markUpgradeRequired();
        DeviceDetails deviceDetails2 = ((ControlViewModel) pb51ControlActivity.getViewModel()).versionLive.getValue();
        String deviceMac = deviceDetails2 != null ? deviceDetails2.getDeviceMac() : null;
        // versionLive is read again for each field, and each checkNotNull throws if the details or
        // that field is null, so the launcher never gets a null MAC, number or id.
        Intrinsics.checkNotNull(deviceMac);
        DeviceDetails deviceDetails3 = ((ControlViewModel) pb51ControlActivity.getViewModel()).versionLive.getValue();
        String deviceNo = deviceDetails3 != null ? deviceDetails3.getDeviceNo() : null;
        Intrinsics.checkNotNull(deviceNo);
        DeviceDetails deviceDetails4 = ((ControlViewModel) pb51ControlActivity.getViewModel()).versionLive.getValue();
        String deviceId = deviceDetails4 != null ? deviceDetails4.getDeviceId() : null;
        Intrinsics.checkNotNull(deviceId);
        DfuOtaActivity.Launcher.start(pb51ControlActivity, deviceMac, deviceNo, deviceId, pb51ControlActivity.productCode, "", this.updateInfo, null, false);
    }
}
