/*
 * BleScanListener whose scan-start and device callbacks both ignore their arguments and do
 * nothing.
 */
package app.ui.listeners;

import app.ble.callback.BleScanListener;

import com.clj.fastble.data.BleDevice;

public final class EmptyBleCallback implements BleScanListener {
    @Override
    public final void onScanStart() {
    }

    @Override
    public final void onScanDevice(BleDevice bleDevice, boolean z) {
    }
}
