/*
 * Bridges the factory reset dialog to the command layer. On confirm it shows loading, makes sure
 * the shared DataCommandManager exists and sends resetDevice for the current stateEvent MAC,
 * passing a ResetStatusCallback that reports back to the same activity.
 */
package com.norvetix.main.device.hd.hd52;

import app.device.hd52.ScanViewModel;

import app.ble2.BleHelper;
import app.ble.DataCommandManager;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import app.toast.TipToaster;

import kotlin.Unit;

import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;

/**
 * Runs when the factory reset dialog is confirmed. Nothing is sent while the device is disconnected; a
 * tip is shown instead.
 */
public final class ResetConfirmListener implements DialogHelper.ConfirmCallback {
    public final Hd52DeviceSettingActivity activity;

    public ResetConfirmListener(Hd52DeviceSettingActivity hd52DeviceSettingActivity) {
        this.activity = hd52DeviceSettingActivity;
    }

    @Override
    public final void onConfirm() {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails d = ((ScanViewModel) this.activity.getViewModel()).stateEvent.getValue();
        String noMac = null;
        String str = d != null ? d.getDeviceMac() : null;
        bleHelper.getClass();
        if (!BleHelper.isMacConnected(str)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            return;
        }
        // Loading is shown only after the connection check passes, so a disconnected device never
        // leaves the screen in a loading state.
        this.activity.showLoading("");
        // Lazily create the shared command manager
        if (DataCommandManager.instance == null) {
            // The second null check under the class lock stops two threads from each creating a
            // manager.
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(DataCommandManager.instance);
        DeviceDetails current = ((ScanViewModel) this.activity.getViewModel()).stateEvent.getValue();
        DataCommandManager.resetDevice(current != null ? current.getDeviceMac() : noMac, new ResetStatusCallback(this.activity));
    }

    @Override
    public final void onCancel() {
    }
}
