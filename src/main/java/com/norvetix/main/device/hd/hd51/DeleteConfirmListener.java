/*
 * Handles the confirm button of a dialog for the given settings activity. It checks that the
 * device shown by the host is connected, shows the host's loading state and sends a flag query to
 * that device's MAC. The send result arrives in a BLE callback and is passed to a UiCallbackTask
 * that runs on the host's UI thread.
 */
package com.norvetix.main.device.hd.hd51;

import app.ble.DataCommandManager;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogHelper;
import kotlin.jvm.functions.Function2;
import app.model.DeviceDetails;
import app.tasks.UiCallbackTask;
import app.toast.TipToaster;

import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import kotlin.Unit;

public final class DeleteConfirmListener implements DialogHelper.ConfirmCallback {
    public DeleteConfirmListener(
            Hd51DeviceSettingActivity host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
        DeviceDetails details = this.host.getViewModel().stateLiveData.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        // When the MAC is not reported as connected, only the disconnect tip appears and no
        // loading state is started, so nothing needs to be dismissed.
        if (!BleHelper.Holder.INSTANCE.isMacConnected(mac)) {
            TipToaster.showTextTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            return;
        }
        this.host.showLoading("");

        // create the shared command manager on first use
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Intrinsics.checkNotNull(DataCommandManager.instance);
        DeviceDetails deviceDetails = this.host.getViewModel().stateLiveData.getValue();

        DataCommandManager.queryFlag(deviceDetails != null ? deviceDetails.getDeviceMac() : null, new Function2() {
            @Override
            public Object invoke(Object first, Object second) {
                BleDevice device = (BleDevice) first;
                SendStatus status = (SendStatus) second;
                Intrinsics.checkNotNullParameter(status, "status");
                // The callback may run off the UI thread, so the status goes through
                // runOnUiThread. The device argument is not used.
                host.runOnUiThread(new UiCallbackTask(status, 7, host));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Does nothing.
     */
    @Override
    public void onCancel() {
    }

    public final Hd51DeviceSettingActivity host;
}
