/*
 * Two-argument callback taking a BleDevice and a SendStatus; a null status throws before anything
 * is posted. Otherwise a ResultFailureTask built from the status and the fixed value 5 runs on the
 * activity's main thread via runOnUiThread, immediately if the caller is already on that thread.
 */
package app.toothbrush.control;

import app.ble2.SendStatus;
import app.device.fl71.ResultFailureTask;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusPostRunnableB extends Lambda implements Function2 {
    public final Tb32ControlActivity activity;

    public StatusPostRunnableB(Tb32ControlActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BleDevice device = (BleDevice) obj;
        SendStatus status = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new ResultFailureTask(status, 5));
        return Unit.INSTANCE;
    }
}
