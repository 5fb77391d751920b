/*
 * Wraps a send-result callback for the control activity. Each result is posted to the UI thread as
 * a StatusToastRunnable built from the status and the fixed value 11, so that runnable's work
 * happens on the UI thread and not on the thread that reported the result.
 */
package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.device.fl71.StatusToastRunnable;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class VolumeStatusCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Tc51ControlActivity activity;

    public VolumeStatusCallback(Tc51ControlActivity tc51ControlActivity) {
        // Arity 2 matches the two parameters of invoke.
        super(2);
        this.activity = tc51ControlActivity;
    }

    @Override // app.functions.Function2
    public Unit invoke(BleDevice bleDevice, SendStatus sendStatus) {
        onSendResult(bleDevice, sendStatus);
        return Unit.INSTANCE;
    }

    public final void onSendResult(BleDevice bleDevice, SendStatus status) {
        // A null status throws here, before anything is posted.
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new StatusToastRunnable(status, 11));
    }
}
