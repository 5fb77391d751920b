/*
 * A two-argument Kotlin callback for a BLE send result on Fl71TimerActivity. It receives the
 * device and a SendStatus, throws if the status is null, and wraps the status in a
 * DeviceUpdateTask with variant 7. That task then runs on the activity's UI thread, so the
 * handling of the result can touch views.
 */
package app.device.fl71;

import app.ble2.SendStatus;
import app.ble2.DeviceUpdateTask;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.fl.Fl71TimerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimerDeleteCallback extends Lambda implements Function2 {
    public final Fl71TimerActivity activity;

    public TimerDeleteCallback(Fl71TimerActivity fl71TimerActivity) {
        super(2);
        this.activity = fl71TimerActivity;
    }

    public Object invoke(Object arg1, Object arg2) {
        SendStatus sendStatus;
        Fl71TimerActivity fl71TimerActivity;
        DeviceUpdateTask statusRunnable;
        BleDevice bleDevice = (BleDevice) arg1;
        sendStatus = (SendStatus) arg2;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        fl71TimerActivity = this.activity;
        statusRunnable = new DeviceUpdateTask(sendStatus, 7, fl71TimerActivity);
        // runOnUiThread runs the task at once when the caller is already on the main thread, and
        // posts it otherwise.
        fl71TimerActivity.runOnUiThread(statusRunnable);
        return Unit.INSTANCE;
    }
}
