/*
 * Confirm handler on the device-setting screen. If the MAC from connectStatus is not connected, it
 * shows the disconnect tip and does nothing else. Otherwise it shows loading, sets
 * factoryResetPending on the activity and sends queryFlag for that MAC through the lazily created
 * DataCommandManager singleton. Tb92SettingConnectCallback receives the result and ends the
 * loading when the status is a failure.
 */
package com.norvetix.main.device.tb.tb92;

import app.ble.DataCommandManager;
import app.ble2.BleHelper;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.tb92.viewmodel.HomeViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;

public final class Tb92SettingConnectListener implements DialogHelper.ConfirmCallback {

    public final Tb92DeviceSettingActivity activity;

    public Tb92SettingConnectListener(Tb92DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        DeviceDetails deviceDetails = ((HomeViewModel) this.activity.getViewModel()).connectStatus.getValue();
        // A null connectStatus value reaches the connection check as a null MAC and is handled
        // there.
        if (!BleHelper.isMacConnected(deviceDetails != null ? deviceDetails.getMac() : null)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            return;
        }
        // The loading state and factoryResetPending are set before the query, so they are already in place
        // when the callback runs.
        this.activity.showLoading("");
        this.activity.factoryResetPending = true;
        // Double-checked locking: the outer test skips the lock once the singleton exists, and the
        // inner test stops two threads that both saw null from each creating an instance.
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Intrinsics.checkNotNull(DataCommandManager.instance);
        // connectStatus is read a second time, so the query targets the MAC it holds now, not the
        // one checked above.
        DeviceDetails connectedDetails = ((HomeViewModel) this.activity.getViewModel()).connectStatus.getValue();
        DataCommandManager.queryFlag(connectedDetails != null ? connectedDetails.getMac() : null, new Tb92SettingConnectCallback(this.activity));
    }

    @Override
    public final void onCancel() {
    }
}
