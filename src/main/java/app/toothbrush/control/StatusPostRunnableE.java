/*
 * Two-argument callback: after casting to BleDevice and SendStatus and throwing if status is null,
 * it hands a FailToastRunnable made from the status and the fixed value 4 to runOnUiThread. That
 * runs it on the main thread, directly when the caller is already there, otherwise queued.
 */
package app.toothbrush.control;

import app.ble2.SendStatus;
import app.device.fl71.FailToastRunnable;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusPostRunnableE extends Lambda implements Function2 {
    public final Tb32ControlActivity activity;

    public StatusPostRunnableE(Tb32ControlActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BleDevice device = (BleDevice) obj;
        SendStatus status = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new FailToastRunnable(status, 4));
        return Unit.INSTANCE;
    }
}
