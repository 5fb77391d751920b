/*
 * Confirmation callback that, on confirm, checks that the device MAC is connected (toasting
 * ble_disconnect and stopping if not), shows the activity's loading indicator and sends a flag
 * query whose send status is handled by Hs51FactoryResetStatusCallback. Cancelling does nothing.
 */
package com.norvetix.main.device.hd.hs51;

import app.ble2.BleHelper;

import app.ble.DataCommandManager;

import app.dialog.DialogHelper;

import com.blankj.utilcode.util.StringUtils;
import com.zalberex.norvetix.R;

import app.model.DeviceDetails;

import kotlin.jvm.internal.Intrinsics;

import app.toast.TipToaster;

public final class Hs51FactoryResetListener implements DialogHelper.ConfirmCallback {
    public final Hs51DeviceSettingActivity activity;

    public Hs51FactoryResetListener(Hs51DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        DeviceDetails deviceDetails = this.activity.getViewModel().deviceDetails.getValue();
        String mac = deviceDetails != null ? deviceDetails.getMac() : null;
        if (!BleHelper.isMacConnected(mac)) {
            TipToaster.showTip(TipToaster.Companion, StringUtils.getString(R.string.ble_disconnect));
            return;
        }
        // Loading is shown only after the connection check, so the disconnected path returns
        // without showing it.
        this.activity.showDefaultLoading();
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }

        Intrinsics.checkNotNull(DataCommandManager.instance);
        DeviceDetails deviceDetails2 = this.activity.getViewModel().deviceDetails.getValue();
        DataCommandManager.queryFlag(deviceDetails2 != null ? deviceDetails2.getMac() : null,
                new Hs51FactoryResetStatusCallback(this.activity));
    }
}
