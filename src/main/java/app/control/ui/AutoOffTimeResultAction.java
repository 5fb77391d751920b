/*
 * Callback for the auto-off time send. It hands the send status, the activity and the chosen
 * duration text to a DeviceSyncTask posted to the activity's UI thread.
 */
package app.control.ui;

import android.app.Activity;

import app.ble2.SendStatus;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * 自动关机时间发送完成后，无论结果如何都在UI线程上处理
 */
public final class AutoOffTimeResultAction extends Lambda implements Function2 {
    public final Hd51DeviceSettingActivity activity;
    /**
     * The option text exactly as the user picked it, before any parsing.
     */
    public final String duration;

    public AutoOffTimeResultAction(Hd51DeviceSettingActivity activity, String duration) {
        super(2);
        this.activity = activity;
        this.duration = duration;
    }

    @Override
    public Object invoke(Object deviceObj, Object statusObj) {
        BleDevice device = (BleDevice) deviceObj;
        SendStatus status = (SendStatus) statusObj;
        Intrinsics.checkNotNullParameter(status, "status");
        String selected = duration;
        Activity act = activity;
        // The status and the option text go into the task unchanged, and the device argument is
        // dropped.
        act.runOnUiThread(new DeviceSyncTask(1, status, act, selected));
        return Unit.INSTANCE;
    }
}
