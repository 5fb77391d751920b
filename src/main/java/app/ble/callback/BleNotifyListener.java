/*
 * Declares void notify callbacks; only onNotifyResult identifies the device and service, and
 * onNotifyList passes a raw, untyped ArrayList.
 */
package app.ble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;

import app.ble.device.DeviceVersionData;
import app.device.LightConfig;

public interface BleNotifyListener {

    void onNotifyResult(BleDevice device, String serviceId, LightConfig params);

    void onNotifyList(ArrayList data);

    void onNotifyState(boolean success);

    void onNotifyData(DeviceVersionData versionData);

}
