/*
 * Runs when the user confirms a firmware update dialog. It first checks that the device whose MAC
 * is in the view model's faults LiveData is connected over BLE. It then checks that the battery
 * level in deviceStatus is above 20. If either check fails it shows a tip and stops. Otherwise it
 * marks the firmware part of the update info as needing an upgrade and opens the DFU OTA screen
 * with the device's MAC, number and id and the path held in the shared Ref. Cancelling does
 * nothing.
 */
package com.norvetix.main.device.tb.tb92;

import app.dialog.DialogHelper;

import app.ble2.BleHelper;
import app.device.ExtendedBrushSettings;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.tb92.viewmodel.Tb92ControlViewModel;

import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.blankj.utilcode.util.StringUtils;

public final class FirmwareUpdateAction implements DialogHelper.ConfirmCallback {

    public final Tb92ControlActivity activity;
    public final BleUpdateInfo deviceHolder;
    /**
     * Shared mutable holder whose element is read only when onConfirm runs, so a path the caller
     * stores after construction still reaches the launch.
     */
    public final Ref.ObjectRef<String> firmwarePathProvider;

    public FirmwareUpdateAction(Tb92ControlActivity activity,
                                BleUpdateInfo deviceHolder,
                                Ref.ObjectRef<String> firmwarePathProvider) {
        this.activity = activity;
        this.deviceHolder = deviceHolder;
        this.firmwarePathProvider = firmwarePathProvider;
    }

    @Override
    public final void onConfirm() {

        // A null faults value gives a null MAC, which is passed as is to the connection check.
        DeviceDetails deviceDetails = ((Tb92ControlViewModel) activity.getViewModel()).faults.getValue();
        String mac = deviceDetails != null ? deviceDetails.getMac() : null;
        if (!BleHelper.isMacConnected(mac)) {
            String message = StringUtils.getString(R.string.device_not_connected);
            TipToaster.showTipInternal(TipToaster.INSTANCE, message);
        } else {

            Object status = ((Tb92ControlViewModel) activity.getViewModel()).deviceStatus.getValue();
            // deviceStatus must hold a value by now; null throws here, and a value that is not
            // ExtendedBrushSettings fails the cast on the next line.
            Intrinsics.checkNotNull(status);
            ExtendedBrushSettings deviceInfo = (ExtendedBrushSettings) status;

            // The bound is inclusive: a level of 20 shows the low-power tip, while 21 goes on to
            // the update.
            if (deviceInfo.getLevel() <= 20) {

                String message = activity.getString(R.string.update_low_power);
                TipToaster.showTipInternal(TipToaster.INSTANCE, message);
            } else {

                // Only the firmware part is marked here; FirmwareUpdateAltAction marks the driver
                // part instead.
                deviceHolder.getFirmware().markUpgradeRequired();

                DeviceDetails details = ((Tb92ControlViewModel) activity.getViewModel()).faults.getValue();
                String deviceMac = details != null ? details.getMac() : null;
                // MAC, device number and device id are each required. A missing one throws after
                // startUpdate has already run.
                Intrinsics.checkNotNull(deviceMac);

                // Each identifier re-reads the current faults value instead of reusing the earlier
                // details.
                details = ((Tb92ControlViewModel) activity.getViewModel()).faults.getValue();
                String deviceNo = details != null ? details.getDeviceNo() : null;
                Intrinsics.checkNotNull(deviceNo);

                details = ((Tb92ControlViewModel) activity.getViewModel()).faults.getValue();
                String deviceId = details != null ? details.getDeviceId() : null;
                Intrinsics.checkNotNull(deviceId);

                // This update info goes in the slot after the empty string, with null after it and
                // false last; the driver variant passes null there, its driver info next and true.
                DfuOtaActivity.Launcher.start(
                        activity,
                        deviceMac,
                        deviceNo,
                        deviceId,
                        firmwarePathProvider.element,
                        "",
                        deviceHolder,
                        null,
                        false
                );
            }
        }
    }

    /**
     * Dismissing the dialog starts nothing and shows no tip.
     */
    @Override
    public final void onCancel() {
    }
}
