/*
 * Implements BleReadListener with empty callbacks for a subclass to extend. Five of them,
 * onReadAbort, onReadStart, onReadReset, onReadCancel and onReadFinish, are final, so every
 * subclass ignores those events while it may still override the rest.
 */
package app.ble.callback2;

import com.clj.fastble.data.BleDevice;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ble.callback.BleReadListener;
import app.device.DeviceClockState;
import app.device.DeviceStatus;

public class HistoryCallbackAdapter implements BleReadListener {

    @Override
    public void onReadResult(BleDevice bleDevice, @NotNull DeviceStatus deviceInfoBean) {

    }

    @Override
    public void onReadBytes(BleDevice bleDevice, @NotNull List<Byte> list) {

    }

    @Override
    public void onReadDetail(BleDevice bleDevice, int flag, @NotNull DeviceClockState historyBleBean) {

    }

    @Override
    public void onReadProgress(BleDevice bleDevice, int progress) {

    }

    @Override
    public void onReadRaw(BleDevice bleDevice, @NotNull List<Byte> list) {

    }

    /**
     * Being final, this body cannot be replaced; a class that needs to react to an abort must
     * implement BleReadListener directly.
     */
    @Override
    public final void onReadAbort() {

    }

    @Override
    public void onReadCode(int code) {
    }

    @Override
    public final void onReadStart() {
    }

    @Override
    public void onReadEnd() {
    }

    @Override
    public void onReadIdle() {
    }

    @Override
    public final void onReadReset() {
    }

    @Override
    public final void onReadCancel() {
    }

    @Override
    public final void onReadFinish() {
    }
}
