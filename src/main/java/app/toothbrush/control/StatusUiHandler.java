/*
 * Posts StatusFailureTask, with the send status and the constant 4, to the TB32 activity's UI
 * thread for each BLE send result; the device argument is ignored.
 */
package app.toothbrush.control;

import com.clj.fastble.data.BleDevice;

import app.ble2.SendStatus;
import app.device.fl71.StatusFailureTask;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusUiHandler extends Lambda implements Function2 {
    public final Tb32ControlActivity activity;

    public StatusUiHandler(Tb32ControlActivity tb32ControlActivity) {
        super(2);
        this.activity = tb32ControlActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        // A null status throws here, before anything reaches the UI thread.
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        this.activity.runOnUiThread(new StatusFailureTask(sendStatus, 4));
        return Unit.INSTANCE;
    }
}
