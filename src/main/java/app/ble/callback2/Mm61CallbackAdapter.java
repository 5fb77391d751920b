/*
 * Turns BleWriteListener into an adapter whose callbacks all do nothing, so a subclass overrides
 * only the write results, progress or state events it uses.
 */
package app.ble.callback2;

import com.clj.fastble.data.BleDevice;

import org.jetbrains.annotations.NotNull;

import app.ble.callback.BleWriteListener;
import app.ble.device.DeviceVersionData;
import app.device.LampState;

public class Mm61CallbackAdapter implements BleWriteListener {

    @Override
    public void onWriteResult(BleDevice bleDevice, @NotNull String cmd, @NotNull LampState mm61DeviceInfoBean) {

    }

    @Override
    public void onWriteData(DeviceVersionData deviceVersionData) {

    }

    @Override
    public void onWriteProgress(BleDevice bleDevice, int progress) {

    }

    @Override
    public void onWriteState(boolean success) {

    }

    @Override
    public void onWriteCode(int code) {
    }

    /**
     * The three flags arrive together in one call, so an override receives all of them even when
     * it uses only one.
     */
    @Override
    public void onWriteFlags(boolean isGreen, boolean isRed, boolean isGlow) {
    }

    @Override
    public void onWriteStart() {
    }

    @Override
    public void onWriteEnd() {
    }
}
