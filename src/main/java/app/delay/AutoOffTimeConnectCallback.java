/*
 * A Kotlin two-argument callback for the auto-off-time BLE command on the HD71 settings screen.
 * Whatever the status, it passes the send status, the activity and the selected option text to
 * DeviceTaskRunnable with code 1, runs it on the UI thread and returns Unit.
 */
package app.delay;

import app.ble2.SendStatus;
import app.device.callbacks4.DeviceTaskRunnable;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AutoOffTimeConnectCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {

    public final Hd71DeviceSettingActivity activity;
    /**
     * The option text exactly as picked in the wheel, with its unit still attached.
     */
    public final String type;

    public AutoOffTimeConnectCallback(Hd71DeviceSettingActivity activity, String type) {
        super(2);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public Unit invoke(BleDevice bleDevice, SendStatus status) {
        activity.runOnUiThread(new DeviceTaskRunnable(1, status, activity, type));
        return Unit.INSTANCE;
    }

}
