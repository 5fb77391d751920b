/*
 * Confirm callback that starts BleOtaActivity for the device on the TB controls screen with the
 * DriverUpdateInfo given at construction. It passes the same arguments as TbOtaConnectedListener
 * but skips the connection check and the not-connected tip. Cancel does nothing.
 */
package com.norvetix.main.device.tb.tb91_tb31;

import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import com.norvetix.main.ota.BleOtaActivity;
import form.ControlViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class TbOtaListener implements DialogHelper.ConfirmCallback {
    public final DriverUpdateInfo connectInfo;
    public final TbControlsActivity activity;

    public TbOtaListener(TbControlsActivity tBControlsActivity, DriverUpdateInfo connectInfo) {
        this.activity = tBControlsActivity;
        this.connectInfo = connectInfo;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        TbControlsActivity tbControlsActivity = this.activity;
        // Each value is read from the current deviceLiveData. checkNotNull throws if the details
        // or that field are null, so the launch never gets a missing MAC, number or id.
        DeviceDetails macDetails = ((ControlViewModel) tbControlsActivity.getViewModel()).deviceLiveData.getValue();
        String deviceMac = macDetails != null ? macDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac);
        DeviceDetails noDetails = ((ControlViewModel) tbControlsActivity.getViewModel()).deviceLiveData.getValue();
        String deviceNo = noDetails != null ? noDetails.getDeviceNo() : null;
        Intrinsics.checkNotNull(deviceNo);
        DeviceDetails idDetails = ((ControlViewModel) tbControlsActivity.getViewModel()).deviceLiveData.getValue();
        String deviceId = idDetails != null ? idDetails.getDeviceId() : null;
        Intrinsics.checkNotNull(deviceId);
        // As in the connected variant, the BleUpdateInfo slot is null and the DriverUpdateInfo
        // goes with the first boolean set to true.
        BleOtaActivity.Launcher.start(tbControlsActivity,
                deviceMac,
                deviceNo,
                deviceId,
                tbControlsActivity.productCode,
                "",
                null,
                connectInfo, true,
                false,
                "");
    }
}
