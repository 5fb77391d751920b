/*
 * Declares void callbacks for connection-level GATT events; most pass the BleDevice involved,
 * while onGattStatus and onGattCode pass only an int.
 */
package app.ble.callback;

import com.clj.fastble.data.BleDevice;

import app.ble.device.DeviceModelData;

public interface BleGattListener {

    void onGattStatus(int status);

    void onGattDevice(BleDevice device);

    void onGattChange(BleDevice device, int status, int profile);

    void onGattError(BleDevice device, int errorCode, String errorMessage);

    void onGattResult(BleDevice device, DeviceModelData config);

    void onGattState(BleDevice device, int errorCode);

    void onGattCode(int code);

}
