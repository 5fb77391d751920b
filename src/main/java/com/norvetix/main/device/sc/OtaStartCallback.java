/*
 * Dialog callback for the Sc51 control screen that starts a firmware update when the user
 * confirms. onConfirm reads the current DeviceDetails from the activity's Sc51ControlViewModel. If
 * that MAC is not connected, it shows a not-connected tip and stops. Otherwise it flags the
 * firmware held by the BleUpdateInfo and opens DfuOtaActivity with the device's MAC, name, id, the
 * activity's product code and that same BleUpdateInfo. Cancelling does nothing.
 */
package com.norvetix.main.device.sc;

import androidx.annotation.NonNull;

import app.ble2.BleHelper;

import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

import dialog.DialogCallback;

import kotlin.jvm.internal.Intrinsics;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;

import app.toast.TipToaster;

import k8.Sc51ControlViewModel;

public final class OtaStartCallback implements DialogCallback {

    public final Sc51ControlActivity activity;
    /**
     * Firmware update info that onConfirm marks and forwards unchanged to the DFU launcher.
     */
    public final BleUpdateInfo listener;

    public OtaStartCallback(@NonNull Sc51ControlActivity activity, @NonNull BleUpdateInfo listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onConfirm() {
        DeviceDetails details = ((Sc51ControlViewModel) activity.getViewModel()).deviceDetails.getValue();
        if (!BleHelper.isMacConnected(details != null ? details.getMac() : null)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
        } else {
            // The firmware is marked for upgrade before the same object is handed to the DFU screen.
            listener.getFirmware().markUpgradeRequired();
            // Each value is read again from the live details, and checkNotNull throws if the
            // details are gone or lack a MAC, name or id, so the launch needs all three.
            DeviceDetails details1 = ((Sc51ControlViewModel) activity.getViewModel()).deviceDetails.getValue();
            String mac = details1 != null ? details1.getMac() : null;
            Intrinsics.checkNotNull(mac);
            DeviceDetails details2 = ((Sc51ControlViewModel) activity.getViewModel()).deviceDetails.getValue();
            String deviceName = details2 != null ? details2.getDeviceName() : null;
            Intrinsics.checkNotNull(deviceName);
            DeviceDetails details3 = ((Sc51ControlViewModel) activity.getViewModel()).deviceDetails.getValue();
            String deviceId = details3 != null ? details3.getDeviceId() : null;
            Intrinsics.checkNotNull(deviceId);
            // Arguments are the activity as context, then MAC, device name, device id and product
            // code, followed by the fixed empty string, null and false values.
            DfuOtaActivity.Launcher.start(
                    activity,
                    mac,
                    deviceName,
                    deviceId,
                    activity.productCode,
                    "",
                    listener,
                    null,
                    false
            );
        }
    }
}
