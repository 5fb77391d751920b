/*
 * Two-argument callback that casts its arguments to BleDevice and SendStatus and rejects a null
 * status with an exception. It then wraps the status and the fixed value 6 in a
 * StatusToastRunnable and runs it through runOnUiThread, which executes it directly on the main
 * thread or posts it there.
 */
package app.toothbrush.control;

import app.ble2.SendStatus;
import app.device.fl71.StatusToastRunnable;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusPostRunnableC extends Lambda implements Function2 {
    public final Tb32ControlActivity activity;

    public StatusPostRunnableC(Tb32ControlActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BleDevice device = (BleDevice) obj;
        SendStatus status = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new StatusToastRunnable(status, 6));
        return Unit.INSTANCE;
    }
}
