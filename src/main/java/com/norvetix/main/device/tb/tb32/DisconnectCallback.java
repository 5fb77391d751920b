/*
 * Confirm handler that first checks whether the device from statusLiveData is connected over BLE;
 * if it is not, it only shows the ble_disconnect tip. When connected, it shows the default loading
 * view and sends a queryFlag command. DisconnectStatusHandler receives the reply for that command.
 */
package com.norvetix.main.device.tb.tb32;

import app.ble2.BleHelper;

import com.zalberex.norvetix.R;

import app.ble.DataCommandManager;

import app.dialog.DialogHelper;

import app.model.DeviceDetails;

import kotlin.jvm.internal.Intrinsics;

import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;

public final class DisconnectCallback implements DialogHelper.ConfirmCallback {
    public final Tb32DeviceSettingActivity activity;

    public DisconnectCallback(Tb32DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        String i = null;
        DeviceDetails details = this.activity.getMViewModel().statusLiveData.getValue();
        if (!BleHelper.isDeviceConnected(details == null ? null : details.getMac())) {
            TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            return;
        }
        // Loading is shown before the command is sent; this class never hides it.
        this.activity.showDefaultLoading();
        // Lazily create the shared command manager
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Intrinsics.checkNotNull(DataCommandManager.instance);
        // The mac is read again here; if the value was cleared after the connection check, null
        // goes to queryFlag.
        DeviceDetails details1 = this.activity.getMViewModel().statusLiveData.getValue();
        if (details1 != null) {
            i = details1.getMac();
        }
        DataCommandManager.queryFlag(i, new DisconnectStatusHandler(this.activity));
    }

    @Override
    public final void onCancel() {
    }
}
