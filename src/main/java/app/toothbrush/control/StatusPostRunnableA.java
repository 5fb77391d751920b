/*
 * Two-argument callback taking a BleDevice and a SendStatus; a null status throws before anything
 * is posted, and wrong argument types throw ClassCastException. Otherwise a UiTaskRunnable built
 * from the status, the fixed value 13 and the activity goes through runOnUiThread, so it runs on
 * the main thread, at once if already there.
 */
package app.toothbrush.control;

import app.ble2.SendStatus;
import app.ui.tasks.UiTaskRunnable;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusPostRunnableA extends Lambda implements Function2 {
    public final Tb32ControlActivity activity;

    public StatusPostRunnableA(Tb32ControlActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BleDevice device = (BleDevice) obj;
        SendStatus status = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new UiTaskRunnable(status, 13, this.activity));
        return Unit.INSTANCE;
    }
}
