/*
 * Receives the device and send status after ControlItemSelectCallback's send. It posts a
 * SaveStatusToastRunnable built from that status to the activity's UI thread, so the reaction to
 * the status runs there and not on the thread that called invoke.
 */
package app.device.callback;

import app.device.fl71.SaveStatusToastRunnable;
import app.ble2.SendStatus;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.pb.Pb51ControlActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Hands the send status to the UI thread.
 */
public final class ControlStatusCallback extends Lambda implements Function2 {
    public final Pb51ControlActivity activity;

    public ControlStatusCallback(Pb51ControlActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object deviceArg, final Object statusArg) {
        final BleDevice device = (BleDevice) deviceArg;
        final SendStatus status = (SendStatus) statusArg;
        // A null status throws here before anything is posted. The device argument is cast but
        // never read.
        Intrinsics.checkNotNullParameter(status, "status");
        activity.runOnUiThread(new SaveStatusToastRunnable(status, 5));
        return Unit.INSTANCE;
    }
}
