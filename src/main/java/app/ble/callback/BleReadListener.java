/*
 * Declares void callbacks for a read flow: device-tagged progress, results and byte lists, plus
 * no-argument lifecycle signals.
 */
package app.ble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

import app.device.DeviceClockState;
import app.device.DeviceStatus;

public interface BleReadListener {

    void onReadProgress(BleDevice device, int progress);

    /**
     * This DeviceStatus is app.device.DeviceStatus, not the app.model type used by
     * BleEventListener.onEventDetail.
     */
    void onReadResult(BleDevice device, DeviceStatus data);

    void onReadReset();

    void onReadStart();

    void onReadEnd();

    void onReadIdle();

    void onReadFinish();

    void onReadAbort();

    /**
     * onReadBytes and onReadRaw share one signature, so calling the wrong one still compiles.
     */
    void onReadBytes(BleDevice device, List<Byte> data);

    void onReadRaw(BleDevice device, List<Byte> data);

    void onReadCode(int code);

    void onReadDetail(BleDevice device, int position, DeviceClockState mode);

    void onReadCancel();

}
