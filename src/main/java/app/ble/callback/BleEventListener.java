/*
 * Declares a wide set of void event callbacks, so results reach an implementer only through
 * arguments. Some methods carry the BleDevice that raised the event and others do not, so the
 * device-less ones cannot tell devices apart. An implementing class must supply every method, even
 * those it ignores, because none has a default body.
 */
package app.ble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;

import app.ble.device.DeviceSnData;
import app.ble.device.DeviceVersionData;
import app.device.BindInfo;
import app.device.BrushSettings;
import app.device.DeviceClockState;
import app.device.DeviceSettings;
import app.device.Tc51DeviceSettings;
import app.device.ExtendedBrushSettings;
import app.device.ModeDataSet;
import app.device.ModeSettings;
import app.device.UserModeData;
import app.model.DeviceStatus;
import app.model.ToothbrushState;

public interface BleEventListener {

    /**
     * The DeviceStatus here is the imported app.model type.
     */
    void onEventDetail(BleDevice device, int status, DeviceStatus detail);

    /**
     * This is app.device.DeviceStatus, a different class from the one onEventDetail takes, so the
     * two values are not interchangeable.
     */
    void onEventResult(BleDevice device, app.device.DeviceStatus status);

    void onEventPacket(BindInfo detail);

    void onEventStatus(ModeSettings status);

    /**
     * Raw ArrayList: element types are not checked at compile time, so each element must be cast
     * to whatever the sender stored.
     */
    void onEventList(ArrayList data);

    void onEventIndex(int index);

    void onEventInfo(UserModeData data);

    void onEventFlag(boolean ready);

    void onEventCode(int code);

    void onEventData(BleDevice device, int status, ToothbrushState data);

    void onEventText(BleDevice device, String label, DeviceSettings settings);

    void onEventNamed(BleDevice device, String label, ExtendedBrushSettings settings);

    void onEventMessage(BleDevice device, String status, DeviceVersionData data);

    void onEventBuffer(BleDevice device, DeviceSnData detail);

    void onEventCount(BleDevice device, int status);

    void onEventSummary(BleDevice device, ModeDataSet summary);

    void onEventRange(BleDevice device, int status, int minutes, int seconds);

    void onEventRecord(BleDevice device, String index, Tc51DeviceSettings mode);

    void onEventLabel(String status, BrushSettings mode);

    void onEventTick(int index);

    void onEventStep(int index);

    void onEventMark(int index);

    void onEventSlot(int index);

    void onEventProgress(BleDevice device, int index);

    void onEventAlert(BleDevice device, int index, DeviceClockState mode);

}
