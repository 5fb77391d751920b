/*
 * Handles the confirm button of a dialog on the PB51 settings screen. It first checks that the
 * device's MAC has a live BLE link and shows the disconnect tip if not. Otherwise it shows a
 * loading state and sends a flag query whose result goes to StatusCallback. Cancel does nothing.
 */
package com.norvetix.main.device.pb;

import app.ble.DataCommandManager;
import app.ble2.BleHelper;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import app.toast.TipToaster;

import com.blankj.utilcode.util.StringUtils;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmCallback implements DialogHelper.DialogCallback {
    public final Pb51SettingActivity activity;

    public ConfirmCallback(Pb51SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        boolean deviceConnected;

        DeviceDetails deviceDetails = activity.getViewModel().deviceDetails.getValue();
        String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        deviceConnected = BleHelper.isMacConnected(mac);

        if (!deviceConnected) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            return;
        }

        // Loading is shown only after the link check passes, so a disconnected device gets a tip
        // and no spinner.
        activity.showDefaultLoading();

        // lazily create the shared command manager
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Intrinsics.checkNotNull(DataCommandManager.instance);

        DeviceDetails deviceInfo1 = activity.getViewModel().deviceDetails.getValue();
        // The MAC is read from the view model again rather than reused from the check above. The
        // query is keyed by that MAC.
        String deviceMac = deviceInfo1 != null ? deviceInfo1.getDeviceMac() : null;

        DataCommandManager.queryFlag(deviceMac, new StatusCallback(activity));
    }


}
