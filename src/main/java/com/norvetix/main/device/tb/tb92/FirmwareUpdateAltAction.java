/*
 * Runs when the user confirms a driver update dialog, with the same gate as the firmware path. The
 * device MAC from the view model's faults must be connected over BLE, and the battery level in
 * deviceStatus must be above 20; each failed check shows a tip instead. On success it marks the
 * driver part of the update info for upgrade and opens the DFU OTA screen with the device
 * identifiers and the path from the shared Ref. Cancel does nothing.
 */
package com.norvetix.main.device.tb.tb92;

import app.dialog.DialogHelper;

import app.ble2.BleHelper;
import app.device.ExtendedBrushSettings;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.toast.TipToaster;
import app.tb92.viewmodel.Tb92ControlViewModel;

import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.blankj.utilcode.util.StringUtils;

public final class FirmwareUpdateAltAction implements DialogHelper.ConfirmCallback {
    public final Tb92ControlActivity activity;
    public final DriverUpdateInfo deviceInfoHolder;
    /**
     * The Ref's element is read at confirm time, so the caller may fill it in after creating this
     * action.
     */
    public final Ref.ObjectRef<String> firmwarePathProvider;

    public FirmwareUpdateAltAction(
            Tb92ControlActivity activity,
            DriverUpdateInfo deviceInfoHolder,
            Ref.ObjectRef<String> firmwarePathProvider
    ) {
        this.activity = activity;
        this.deviceInfoHolder = deviceInfoHolder;
        this.firmwarePathProvider = firmwarePathProvider;
    }

    @Override
    public final void onConfirm() {

        // With no details in faults the MAC is null, and that null is passed to the connection
        // check.
        DeviceDetails deviceDetails = ((Tb92ControlViewModel) activity.getViewModel()).faults.getValue();
        String mac = deviceDetails != null ? deviceDetails.getMac() : null;
        if (!BleHelper.isMacConnected(mac)) {
            String message = StringUtils.getString(R.string.device_not_connected);
            TipToaster.showTipInternal(TipToaster.INSTANCE, message);
        } else {

            Object status = ((Tb92ControlViewModel) activity.getViewModel()).deviceStatus.getValue();
            // deviceStatus must already be set; null throws here before the cast to
            // ExtendedBrushSettings.
            Intrinsics.checkNotNull(status);
            ExtendedBrushSettings deviceInfo = (ExtendedBrushSettings) status;

            // For example, a level of 20 blocks the update with the low-power tip, while 21 lets
            // it proceed.
            if (deviceInfo.getLevel() <= 20) {

                String message = activity.getString(R.string.update_low_power);
                TipToaster.showTipInternal(TipToaster.INSTANCE, message);
            } else {

                // Marks the driver entry of the update info rather than the firmware one that
                // FirmwareUpdateAction marks.
                deviceInfoHolder.getDriver().markUpgradeRequired();

                DeviceDetails deviceDetails2 = ((Tb92ControlViewModel) activity.getViewModel()).faults.getValue();
                String deviceMac = deviceDetails2 != null ? deviceDetails2.getMac() : null;
                // MAC, device number and device id must all be present, or this throws after the
                // update was started.
                Intrinsics.checkNotNull(deviceMac);

                // Device number and id are each read from a fresh faults value, not from the
                // details fetched above.
                deviceDetails2 = ((Tb92ControlViewModel) activity.getViewModel()).faults.getValue();
                String deviceNo = deviceDetails2 != null ? deviceDetails2.getDeviceNo() : null;
                Intrinsics.checkNotNull(deviceNo);

                deviceDetails2 = ((Tb92ControlViewModel) activity.getViewModel()).faults.getValue();
                String deviceId = deviceDetails2 != null ? deviceDetails2.getDeviceId() : null;
                Intrinsics.checkNotNull(deviceId);

                // Here null takes the slot FirmwareUpdateAction fills with its update info, this
                // driver info takes the next slot, and the last flag is true.
                DfuOtaActivity.Launcher.start(
                        activity,
                        deviceMac,
                        deviceNo,
                        deviceId,
                        firmwarePathProvider.element,
                        "",
                        null,
                        deviceInfoHolder,
                        true
                );
            }
        }
    }

    /**
     * Cancelling leaves the update info unmarked and opens nothing.
     */
    @Override
    public final void onCancel() {
    }
}
