/*
 * Two-argument callback receiving a BleDevice and a SendStatus; a null status throws before any
 * posting. The status and the fixed value 5 go into a StatusFailureTask, which runOnUiThread
 * executes on the main thread, immediately if the callback already runs there.
 */
package app.toothbrush.control;

import app.ble2.SendStatus;
import app.device.fl71.StatusFailureTask;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusPostRunnableF extends Lambda implements Function2 {
    public final Tb32ControlActivity activity;

    public StatusPostRunnableF(Tb32ControlActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BleDevice device = (BleDevice) obj;
        SendStatus status = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new StatusFailureTask(status, 5));
        return Unit.INSTANCE;
    }
}
