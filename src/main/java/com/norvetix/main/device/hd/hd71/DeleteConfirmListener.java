/*
 * Confirm handler for the device settings screen. It checks the Bluetooth link for the MAC held in
 * the screen's view model, shows a loading indicator, and sends a flag query through the shared
 * DataCommandManager with a StatusCallback that receives the reply.
 */
package com.norvetix.main.device.hd.hd71;

import app.ble.DataCommandManager;

import app.ble2.BleHelper;

import com.blankj.utilcode.util.StringUtils;
import com.zalberex.norvetix.R;

import app.dialog.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import app.model.DeviceDetails;

import app.toast.TipToaster;

/**
 * Runs when the user confirms the factory reset. The device must be connected first; otherwise only the
 * disconnect tip is shown.
 */
public final class DeleteConfirmListener implements DialogHelper.ConfirmCallback {
    public final Hd71DeviceSettingActivity activity;

    public DeleteConfirmListener(Hd71DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
        String deviceMac = details != null ? details.getDeviceMac() : null;
        if (!BleHelper.isMacConnected(deviceMac)) {
            TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            return;
        }
        // Loading is shown before the query is sent, and nothing in this class dismisses it.
        activity.showLoading("");
        // Lazily create the shared device manager
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        // The second null check inside the class lock stops two threads that both saw null from
        // each creating a manager, so this check passes once that block has run.
        Intrinsics.checkNotNull(DataCommandManager.instance);
        DeviceDetails currentDetails = activity.getViewModel().deviceDetails.getValue();
        // The details are read again rather than reused from the connection check, and the reply
        // goes to a StatusCallback bound to the same activity.
        DataCommandManager.queryFlag(currentDetails != null ? currentDetails.getDeviceMac() : null, new StatusCallback(activity));
    }

    @Override
    public final void onCancel() {
    }
}
