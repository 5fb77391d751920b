/*
 * Receives a send status and posts a ResultFailureTask built from it to the activity's UI thread.
 * It stores no state and does not branch on the status; whatever the task does with a success or a
 * failure happens there.
 */
package app.device.callback;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.pb.Pb51TypeCActivity;

import app.device.fl71.ResultFailureTask;
import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Hands the send status to the UI thread.
 */
public final class TypeCStatusRefreshCallback extends Lambda implements Function2 {
    public final Pb51TypeCActivity activity;

    public TypeCStatusRefreshCallback(Pb51TypeCActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object deviceArg, final Object statusArg) {
        final BleDevice device = (BleDevice) deviceArg;
        final SendStatus status = (SendStatus) statusArg;
        // A null status throws before the task is posted. The device argument is not used.
        Intrinsics.checkNotNullParameter(status, "status");
        activity.runOnUiThread(new ResultFailureTask(status, 4));
        return Unit.INSTANCE;
    }
}
