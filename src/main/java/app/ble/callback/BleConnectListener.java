/*
 * Declares one void callback reporting, per BleDevice, whether a connection attempt succeeded.
 */
package app.ble.callback;

import com.clj.fastble.data.BleDevice;

public interface BleConnectListener {

    void onConnectResult(BleDevice device, boolean success);

}
