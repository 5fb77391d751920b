/*
 * Confirm callback that starts BleOtaActivity for the device held by the old TB controls screen,
 * passing the BleUpdateInfo given at construction. Unlike OldTbOtaConnectedListener, it does not
 * check the BLE connection first. Cancel does nothing.
 */
package com.norvetix.main.device.tb.tb91_tb31;

import app.dialog.DialogHelper;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import com.norvetix.main.ota.BleOtaActivity;
import form.ControlViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class OldTbOtaDialogListener implements DialogHelper.ConfirmCallback {
    public final BleUpdateInfo dataHolder;
    public final OldTbControlsActivity activity;

    public OldTbOtaDialogListener(OldTbControlsActivity oldTbControlsActivity, BleUpdateInfo dataHolder) {
        this.activity = oldTbControlsActivity;
        this.dataHolder = dataHolder;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        OldTbControlsActivity oldTbControlsActivity = this.activity;
        // MAC, number and id are each read from the current deviceLiveData value. checkNotNull
        // throws on missing details or a null field, so confirm fails before the launch rather
        // than starting OTA with gaps.
        DeviceDetails macDetails = ((ControlViewModel) oldTbControlsActivity.getViewModel()).deviceLiveData.getValue();
        String deviceMac = macDetails != null ? macDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac);
        DeviceDetails noDetails = ((ControlViewModel) oldTbControlsActivity.getViewModel()).deviceLiveData.getValue();
        String deviceNo = noDetails != null ? noDetails.getDeviceNo() : null;
        Intrinsics.checkNotNull(deviceNo);
        DeviceDetails idDetails = ((ControlViewModel) oldTbControlsActivity.getViewModel()).deviceLiveData.getValue();
        String deviceId = idDetails != null ? idDetails.getDeviceId() : null;
        Intrinsics.checkNotNull(deviceId);
        // The BleUpdateInfo goes where the connected variant passes null, the DriverUpdateInfo
        // slot gets null, and the first boolean is false.
        BleOtaActivity.Launcher.start(oldTbControlsActivity,
                deviceMac,
                deviceNo,
                deviceId,
                oldTbControlsActivity.productCode,
                "",
                dataHolder,
                null,
                false,
                false,
                "");
    }
}
