/*
 * Declares void callbacks for a write flow: device-tagged result and progress, start and end
 * signals, status values.
 */
package app.ble.callback;

import com.clj.fastble.data.BleDevice;

import app.ble.device.DeviceVersionData;
import app.device.LampState;

public interface BleWriteListener {

    void onWriteResult(BleDevice device, String serviceId, LampState params);

    void onWriteState(boolean result);

    void onWriteData(DeviceVersionData versionData);

    void onWriteProgress(BleDevice device, int progress);

    void onWriteStart();

    void onWriteEnd();

    /**
     * Three booleans by position; a reordered call still compiles.
     */
    void onWriteFlags(boolean service, boolean characteristic, boolean writeSuccess);

    void onWriteCode(int code);

}
