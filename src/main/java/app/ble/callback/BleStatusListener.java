/*
 * Declares void status callbacks for appliance devices; only the first three carry the BleDevice,
 * and the rest pass bare values.
 */
package app.ble.callback;

import com.clj.fastble.data.BleDevice;

import app.ble.device.DeviceVersionData;
import app.device.ApplianceSettings;
import app.device.DeviceParams;
import app.device.DryerStatus;
import app.device.StylerState;

public interface BleStatusListener {

    void onDeviceInfo(BleDevice device, DeviceVersionData mac);

    void onDeviceDetail(BleDevice device, DeviceParams params);

    void onDeviceResult(BleDevice device, ApplianceSettings settings);

    void onStringDetail(String status, DryerStatus companion);

    /**
     * Four ints are passed by position only, so callers and implementers must keep the same order.
     */
    void onQuadResult(int status, int status2, int timeLeft, int mode);

    void onStringResult(String status, StylerState stretchMode);

    void onIntResult(int code);

    /**
     * onIntPair and onIntPairAlt share one signature, so swapping them compiles without warning.
     */
    void onIntPair(int level, int minutes);

    void onIntPairAlt(int level, int minutes);

    /**
     * Five ints by position; a call that reorders hours, minutes and seconds still compiles, so
     * order must match.
     */
    void onRangeUpdate(int level, int hours, int minutes, int seconds, int mode);

    void onPairUpdate(int level, int level2);

    void onBooleanResult(boolean booleanResult);

    void onStatusCode(int status);

}
