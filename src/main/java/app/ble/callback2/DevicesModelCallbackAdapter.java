/*
 * Provides an empty implementation of every BleGattListener callback, so a caller can subclass it,
 * override only the GATT events it cares about and let the rest be ignored.
 */
package app.ble.callback2;

import com.clj.fastble.data.BleDevice;

import org.jetbrains.annotations.NotNull;

import app.ble.callback.BleGattListener;
import app.ble.device.DeviceModelData;

/**
 * No method here is final, so a subclass may override any of the seven callbacks.
 */
public class DevicesModelCallbackAdapter implements BleGattListener {

    @Override
    public void onGattDevice(BleDevice bleDevice) {
    }

    @Override
    public void onGattResult(@NotNull BleDevice bleDevice, @NotNull DeviceModelData devicesModelData) {

    }

    @Override
    public void onGattChange(BleDevice bleDevice, int newState, int mtuSize) {

    }

    @Override
    public void onGattError(BleDevice bleDevice, int code, @NotNull String errMessage) {

    }

    @Override
    public void onGattCode(int code) {

    }

    @Override
    public void onGattState(BleDevice bleDevice, int state) {

    }

    @Override
    public void onGattStatus(int status) {

    }
}
