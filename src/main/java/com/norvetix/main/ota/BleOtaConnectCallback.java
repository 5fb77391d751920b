/*
 * Scan listener for the OTA activity. When a scanned device is reported as connected, it stops
 * scanning and connects to the activity's macAddress. The result goes to a ConnectResultListener.
 */
package com.norvetix.main.ota;

import app.ble2.BleHelper;

import com.clj.fastble.data.BleDevice;

import app.ble.callback.BleScanListener;

import app.ota.task.ConnectResultListener;

public final class BleOtaConnectCallback implements BleScanListener {
    public final BleOtaActivity activity;

    public BleOtaConnectCallback(BleOtaActivity bleOtaActivity) {
        this.activity = bleOtaActivity;
    }

    @Override
    public final void onScanStart() {
    }

    @Override
    public final void onScanDevice(BleDevice bleDevice, boolean isConnected) {
        // When isConnected is false nothing happens and the scan is not stopped.
        if (isConnected) {
            BleHelper helper = BleHelper.Holder.INSTANCE;
            helper.stopScan();
            BleOtaActivity activity = this.activity;
            // Connects by the activity's stored MAC, not by the address of the scanned bleDevice.
            helper.connectByMac(activity.macAddress, new ConnectResultListener(activity, 1));
        }
    }
}
