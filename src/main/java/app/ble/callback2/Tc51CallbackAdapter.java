/*
 * Stubs out each BleEventListener callback with an empty body, so a listener subclass overrides
 * just the events it consumes, from settings and history records to progress and verification
 * flags. No method is final. Two different DeviceStatus types appear in these signatures, one
 * imported from app.model and one written out from app.device, so an override has to match the
 * exact package of each.
 */
package app.ble.callback2;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.ble.callback.BleEventListener;
import app.ble.device.DeviceSnData;
import app.ble.device.DeviceVersionData;
import app.device.BindInfo;
import app.device.BrushSettings;
import app.device. DeviceClockState;
import app.device.DeviceSettings;
import app.device.Tc51DeviceSettings;
import app.device.ExtendedBrushSettings;
import app.device.ModeDataSet;
import app.device.ModeSettings;
import app.device.UserModeData;
import app.model.DeviceStatus;
import app.model.ToothbrushState;

public class Tc51CallbackAdapter implements BleEventListener {

    @Override
    public void onEventSlot(int slotFlag) {

    }

    @Override
    public void onEventPacket(@NotNull BindInfo tc51BrushBindData) {

    }

    @Override
    public void onEventStep(int step) {

    }

    @Override
    public void onEventCount(BleDevice bleDevice, int count) {

    }

    @Override
    public void onEventNamed(BleDevice bleDevice, @NotNull String cmd, @NotNull ExtendedBrushSettings tb92DeviceInfoBean) {

    }

    @Override
    public void onEventTick(int tickFlag) {

    }

    @Override
    public void onEventRange(BleDevice bleDevice, int type, int start, int end) {

    }

    /**
     * This parameter is app.device.DeviceStatus, written in full because the imported name
     * DeviceStatus refers to app.model.DeviceStatus.
     */
    @Override
    public void onEventResult(BleDevice bleDevice, @NotNull app.device.DeviceStatus deviceInfoBean) {

    }

    @Override
    public void onEventInfo(@NotNull UserModeData tc51AgeModeData) {

    }

    @Override
    public void onEventRecord(BleDevice bleDevice, @NotNull String cmd, @NotNull Tc51DeviceSettings tc51DeviceInfoBean) {

    }

    @Override
    public void onEventIndex(int totalScore) {

    }

    @Override
    public void onEventBuffer(BleDevice bleDevice, DeviceSnData deviceSnData) {

    }

    @Override
    public void onEventSummary(BleDevice bleDevice, @NotNull ModeDataSet tb92ModeData) {

    }

    @Override
    public void onEventText(BleDevice bleDevice, @NotNull String cmd, @NotNull DeviceSettings tc51BaseInfoBean) {

    }

    @Override
    public void onEventCode(int code) {
    }

    @Override
    public void onEventMark(int historyMark) {

    }

    /**
     * The raw ArrayList carries no element type, so an override must cast what it reads.
     */
    @Override
    public void onEventList(@NotNull ArrayList festivals) {

    }

    @Override
    public void onEventDetail(BleDevice bleDevice, int timestamp, @NotNull DeviceStatus tb92HistoryBleBean) {

    }

    @Override
    public void onEventFlag(boolean verifyResult) {

    }

    @Override
    public void onEventStatus(@NotNull ModeSettings tc51ModeData) {

    }

    @Override
    public void onEventMessage(BleDevice bleDevice, @NotNull String cmd, DeviceVersionData deviceVersionData) {

    }

    @Override
    public void onEventData(BleDevice bleDevice, int score, @NotNull ToothbrushState tc51HistoryBleBean) {

    }

    @Override
    public void onEventLabel(@NotNull String cmd, @NotNull BrushSettings tb32DeviceInfoBean) {

    }

    @Override
    public void onEventProgress(BleDevice bleDevice, int progress) {
    }

    /**
     * Its DeviceClockState payload is the same type that HistoryCallbackAdapter receives in
     * onReadDetail.
     */
    @Override
    public void onEventAlert(BleDevice bleDevice, int timestamp, @NotNull DeviceClockState historyBleBean) {

    }
}
