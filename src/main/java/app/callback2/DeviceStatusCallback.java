/*
 * Callback for a device send status that hands the status to a StatusToastRunnable run on the home
 * fragment's UI thread.
 */
package app.callback2;

import android.app.Activity;

import app.ble2.SendStatus;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.device.fl71.StatusToastRunnable;

/**
 * 收到设备发送状态后，在主线程执行 [StatusToastRunnable]。
 */
public final class DeviceStatusCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {

    public final HomeFragment fragment;

    public DeviceStatusCallback(HomeFragment homeFragment) {
        super(2);
        this.fragment = homeFragment;
    }

    /**
     * The BLE device argument is ignored. runOnUiThread runs the task at once if already on the
     * main thread and posts it otherwise, so callers may invoke this from a BLE worker thread. The
     * fragment must still be attached when called, or requireActivity throws.
     */
    public final Unit invoke(BleDevice bleDevice, SendStatus sendStatus) {
        Activity requireActivity = fragment.requireActivity();
        StatusToastRunnable statusToastRunnable = new StatusToastRunnable(sendStatus, 15);
        requireActivity.runOnUiThread(statusToastRunnable);
        return Unit.INSTANCE;
    }
}
