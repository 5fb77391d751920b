/*
 * Receives a BLE device and send status and hands a ResultFailureTask, built from the status and
 * 6, to the activity's runOnUiThread, so the task's UI work runs on the main thread. The device
 * argument is ignored.
 */
package app.tb92.callback;

import app.ble2.SendStatus;
import app.device.fl71.ResultFailureTask;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BleStatusUiPosterA extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Tb92ControlActivity activity;

    public BleStatusUiPosterA(Tb92ControlActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(BleDevice device, SendStatus status) {
        // A null status throws here, before anything is handed to the UI thread.
        Intrinsics.checkNotNullParameter(status, "status");
        activity.runOnUiThread(new ResultFailureTask(status, 6));
        return Unit.INSTANCE;
    }
}
