/*
 * Finishes a command sent from the dialog confirm in UpgradeDialogCancelListener. It hides the
 * loading indicator on every call, then posts a success or failure follow-up to the UI thread.
 */
package app.toothbrush.control2;

import app.device.callbacks.RestoreFailedRunnable;
import app.ble2.SendStatus;
import app.tasks.ActionRunnable;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendCommandCallback extends Lambda implements Function2 {
    public final OldTbControlsActivity activity;

    public SendCommandCallback(OldTbControlsActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object device, Object status) {
        BleDevice bleDevice = (BleDevice) device;
        SendStatus sendStatus = (SendStatus) status;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        OldTbControlsActivity activity = this.activity;
        // Dismissed on both outcomes, which pairs it with showDefaultLoading in
        // UpgradeDialogCancelListener.
        activity.dismissLoading();
        // Only SUCCESS counts as success. Every other status, including SEND_FAILURE for a missing
        // device, posts RestoreFailedRunnable.
        int i = sendStatus == SendStatus.SUCCESS ? 1 : 0;
        if (i != 0) {
            activity.runOnUiThread(new ActionRunnable(14, activity));
        } else {
            activity.runOnUiThread(new RestoreFailedRunnable(3));
        }
        return Unit.INSTANCE;
    }
}
