/*
 * Declares scan callbacks: a start signal, then per-device results with a success flag.
 */
package app.ble.callback;

import com.clj.fastble.data.BleDevice;

public interface BleScanListener {

    void onScanDevice(BleDevice device, boolean success);

    void onScanStart();

}
