/*
 * Declares void callbacks that push parsed device data objects to an implementer, plus a
 * no-argument done signal; none pass a BleDevice.
 */
package app.ble.callback;

import app.ble.device.DeviceVersionData;
import app.device.BatteryInfo;
import app.device.ChargerState;
import app.device.TypeCPortState;

public interface BleDataListener {

    void onDataReceived(DeviceVersionData versionData);

    void onDataPacket(TypeCPortState packet);

    void onDataResult(String status, ChargerState mode);

    void onDataDetail(BatteryInfo detail);

    void onDataDone();
}
