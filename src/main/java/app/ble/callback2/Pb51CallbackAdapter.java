/*
 * Leaves every BleDataListener callback empty for subclasses to fill in; none of these callbacks
 * receives a BleDevice, only command strings and device data.
 */
package app.ble.callback2;

import org.jetbrains.annotations.NotNull;

import app.ble.callback.BleDataListener;
import app.ble.device.DeviceVersionData;
import app.device.BatteryInfo;
import app.device.ChargerState;
import app.device.TypeCPortState;

public class Pb51CallbackAdapter implements BleDataListener {

    @Override
    public void onDataResult(@NotNull String cmd, @NotNull ChargerState pb51DeviceInfoBean) {

    }

    @Override
    public void onDataPacket(@NotNull TypeCPortState pb51TypeCBean) {

    }

    @Override
    public void onDataReceived(DeviceVersionData deviceVersionData) {

    }

    @Override
    public void onDataDetail(@NotNull BatteryInfo pb51BatteryInfoBean) {

    }

    /**
     * Final, so no subclass of this adapter can react to this completion callback.
     */
    @Override
    public final void onDataDone() {

    }
}
