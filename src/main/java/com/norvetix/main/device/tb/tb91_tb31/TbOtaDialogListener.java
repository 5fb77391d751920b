/*
 * Confirm callback that starts BleOtaActivity for the device held by the TB controls screen,
 * passing the BleUpdateInfo given at construction. No BLE connection check is made first, unlike
 * TbOtaConnectedListener. Cancel does nothing.
 */
package com.norvetix.main.device.tb.tb91_tb31;

import app.dialog.DialogHelper;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import com.norvetix.main.ota.BleOtaActivity;
import form.ControlViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class TbOtaDialogListener implements DialogHelper.ConfirmCallback {
    public final BleUpdateInfo dataHolder;
    public final TbControlsActivity activity;

    public TbOtaDialogListener(TbControlsActivity tBControlsActivity, BleUpdateInfo dataHolder) {
        this.activity = tBControlsActivity;
        this.dataHolder = dataHolder;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        TbControlsActivity tbControlsActivity = this.activity;
        // MAC, number and id come from the current deviceLiveData value. checkNotNull throws on
        // missing details or any null field, stopping confirm before the launch.
        DeviceDetails macDetails = ((ControlViewModel) tbControlsActivity.getViewModel()).deviceLiveData.getValue();
        String deviceMac = macDetails != null ? macDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac);
        DeviceDetails noDetails = ((ControlViewModel) tbControlsActivity.getViewModel()).deviceLiveData.getValue();
        String deviceNo = noDetails != null ? noDetails.getDeviceNo() : null;
        Intrinsics.checkNotNull(deviceNo);
        DeviceDetails idDetails = ((ControlViewModel) tbControlsActivity.getViewModel()).deviceLiveData.getValue();
        String deviceId = idDetails != null ? idDetails.getDeviceId() : null;
        Intrinsics.checkNotNull(deviceId);
        // The BleUpdateInfo fills the slot the connected variants leave null, the DriverUpdateInfo
        // slot is null, and the first boolean is false.
        BleOtaActivity.Launcher.start(tbControlsActivity,
                deviceMac,
                deviceNo,
                deviceId,
                tbControlsActivity.productCode,
                "",
                dataHolder,
                null, false,
                false,
                "");
    }
}
