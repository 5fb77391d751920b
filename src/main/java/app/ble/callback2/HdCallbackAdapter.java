/*
 * Supplies empty bodies for the status callbacks of BleStatusListener, so a listener subclass
 * overrides only the results it handles. Every method can be overridden and none returns a value,
 * so an unhandled event has no effect.
 */
package app.ble.callback2;

import com.clj.fastble.data.BleDevice;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ble.callback.BleStatusListener;
import app.ble.device.DeviceVersionData;
import app.device.ApplianceSettings;
import app.device.DeviceParams;
import app.device.DryerStatus;
import app.device.StylerState;

/**
 * Default no-op implementation of {@link BleStatusListener}.
 */
public class HdCallbackAdapter implements BleStatusListener {
    /**
     * The device is marked nullable here and in onDeviceInfo and onDeviceDetail, so an override
     * must check it before use.
     */
    @Override
    public void onDeviceResult(@Nullable BleDevice mBleDevice, @NotNull ApplianceSettings hdDeviceInfoBean) {
    }

    @Override
    public void onDeviceInfo(@Nullable BleDevice bleDevice, DeviceVersionData dd) {
    }

    @Override
    public void onStringResult(@NotNull String cmd, @NotNull StylerState hs51DeviceInfoBean) {
    }

    @Override
    public void onDeviceDetail(@Nullable BleDevice mBleDevice, @NotNull DeviceParams hd71DeviceInfoBean) {
    }

    @Override
    public void onStringDetail(@NotNull String cmd, @NotNull DryerStatus hd52DeviceInfoBean) {
    }

    /**
     * The what argument leads every integer callback, from onIntResult through onQuadResult and
     * onRangeUpdate, followed by zero to four extra values.
     */
    @Override
    public void onIntResult(int what) {
    }

    @Override
    public void onBooleanResult(boolean success) {
    }

    @Override
    public void onIntPair(int what, int arg1) {
    }

    @Override
    public void onPairUpdate(int what, int arg1) {
    }

    @Override
    public void onStatusCode(int what) {
    }

    @Override
    public void onIntPairAlt(int what, int arg1) {
    }

    @Override
    public void onRangeUpdate(int what, int arg1, int arg2, int arg3, int arg4) {
    }

    @Override
    public void onQuadResult(int what, int arg1, int arg2, int arg3) {
    }
}
