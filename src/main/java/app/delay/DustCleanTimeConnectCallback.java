/*
 * A Kotlin two-argument callback for the dust-box clean interval command on the HD71 settings
 * screen. Whatever the status, it posts DustCleanTimeResultTask with the status, the activity and
 * the selected option text onto the UI thread and returns Unit.
 */
package app.delay;

import app.ble2.SendStatus;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DustCleanTimeConnectCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Hd71DeviceSettingActivity activity;
    /**
     * The raw option text chosen in the wheel, passed through unchanged to the result task.
     */
    public final String type;

    public DustCleanTimeConnectCallback(Hd71DeviceSettingActivity activity, String type) {
        super(2);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public Unit invoke(BleDevice bleDevice, SendStatus status) {
        activity.runOnUiThread(new DustCleanTimeResultTask(status, activity, type));
        return Unit.INSTANCE;
    }

}
