/*
 * Two-argument callback that casts its arguments to BleDevice and SendStatus, throwing on a null
 * status. It then builds a SaveStatusToastRunnable from the status and the fixed value 7 and
 * passes it to runOnUiThread, so it executes on the main thread, at once if already on it.
 */
package app.toothbrush.control;

import app.ble2.SendStatus;
import app.device.fl71.SaveStatusToastRunnable;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusPostRunnableD extends Lambda implements Function2 {
    public final Tb32ControlActivity activity;

    public StatusPostRunnableD(Tb32ControlActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BleDevice device = (BleDevice) obj;
        SendStatus status = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new SaveStatusToastRunnable(status, 7));
        return Unit.INSTANCE;
    }
}
