/*
 * Handles the confirm and cancel buttons of an upgrade popup on the MM61 control screen. On
 * confirm it reads the device details and lamp state from the activity's view model. It stops with
 * a tip if the device is not connected or its power level is 20 or below. Otherwise it marks the
 * firmware as needing an upgrade and opens the OTA screen with the device's MAC, number, id and
 * the activity's product code. Cancel does nothing.
 */
package com.norvetix.main.device.mm;

import app.ble2.BleHelper;
import app.device.LampState;
import app.dialog.PopupCallback;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.toast.TipToaster;

import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

import java.util.Objects;

public final class DfuUpgradeListener implements PopupCallback {
    public final MM61ControlActivity activity;

    /**
     * Passed unchanged to the OTA screen, after its firmware has been marked as needing an
     * upgrade.
     */
    public final BleUpdateInfo dfuHelper;

    public DfuUpgradeListener(final MM61ControlActivity activity, final BleUpdateInfo bleUpdateInfo) {
        this.activity = activity;
        this.dfuHelper = bleUpdateInfo;
    }

    @Override
    public final void onConfirm() {
        // Check conditions before upgrade
        DeviceDetails connectedDetails = activity.getViewModel().deviceInfo.getValue();
        String connectedMac = connectedDetails != null ? connectedDetails.getMac() : null;
        // The device details may not be loaded yet, so a missing MAC is passed through as null.
        // When the MAC is not reported as connected, only a tip is shown and nothing is launched.
        if (!BleHelper.isMacConnected(connectedMac)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
            return;
        }

        final LampState currentData = activity.getViewModel().updateResult.getValue();
        // Throws if no lamp state has arrived yet, so the power check relies on an earlier status
        // update.
        Objects.requireNonNull(currentData);
        // The boundary is inclusive: a level of exactly 20 blocks the upgrade, while 21 lets it
        // proceed.
        if (currentData.getPowerLevel() <= 20) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.update_low_power));
            return;
        }

        // Start OTA activity
        dfuHelper.getFirmware().markUpgradeRequired();
        // The details are read again for each field, and each field must be non-null. A missing
        // one throws here, after the firmware has already been marked.
        DeviceDetails macDetails = activity.getViewModel().deviceInfo.getValue();
        String mac = macDetails != null ? macDetails.getMac() : null;
        Objects.requireNonNull(mac);
        DeviceDetails deviceNoDetails = activity.getViewModel().deviceInfo.getValue();
        String deviceNo = deviceNoDetails != null ? deviceNoDetails.getDeviceNo() : null;
        Objects.requireNonNull(deviceNo);

        DeviceDetails deviceIdDetails = activity.getViewModel().deviceInfo.getValue();
        String deviceId = deviceIdDetails != null ? deviceIdDetails.getDeviceId() : null;
        Objects.requireNonNull(deviceId);

        DfuOtaActivity.Launcher.start(
                activity,
                mac,
                deviceNo,
                deviceId,
                activity.productCode,
                "",
                dfuHelper,
                null,
                false
        );
    }

    /**
     * Dismissing the popup leaves the device and firmware state unchanged.
     */
    @Override
    public void onCancel() {

    }


}
