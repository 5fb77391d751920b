/*
 * Gives empty bodies for all four BleNotifyListener callbacks, so a subclass overrides just the
 * notifications it needs while the others do nothing.
 */
package app.ble.callback2;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.ble.callback.BleNotifyListener;
import app.ble.device.DeviceVersionData;
import app.device.LightConfig;

public class Fl71CallbackAdapter implements BleNotifyListener {

    @Override
    public void onNotifyResult(BleDevice bleDevice, @NotNull String cmd, @NotNull LightConfig fl71DeviceInfoBean) {
    }

    @Override
    public void onNotifyData(DeviceVersionData deviceVersionData) {
    }

    /**
     * The list is a raw ArrayList, so an override must cast its elements itself.
     */
    @Override
    public void onNotifyList(@NotNull ArrayList timerList) {
    }

    @Override
    public void onNotifyState(boolean success) {
    }
}
