/*
 * Send-result callback that ignores the BleDevice and hands the SendStatus to a UI task on the
 * activity's main thread. Here the task is UiUpdateTask, built with the argument 21 and the
 * activity.
 */
package app.toothbrush.control2;

import android.app.Activity;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Lambda;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.attrs.UiUpdateTask;

public final class ConnectStatusToastCallback extends Lambda implements Function2 {
    public final TbControlsActivity activity;

    public ConnectStatusToastCallback(TbControlsActivity tbControlsActivity) {
        super(2);
        this.activity = tbControlsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Activity activity = this.activity;
        // runOnUiThread runs the task at once when invoke is already on the main thread, and
        // otherwise queues it there, so invoke may be called from any thread.
        activity.runOnUiThread(new UiUpdateTask(sendStatus, 21, activity));
        return Unit.INSTANCE;
    }
}
