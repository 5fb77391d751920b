/*
 * Handles the result of the send started by ConnectConfirmListener. It hides the loading
 * indicator, then asks the activity to request the device status on success, and on any other
 * status posts a restore-failure runnable to the UI thread.
 */
package app.toothbrush.control;

import com.clj.fastble.data.BleDevice;

import app.ble2.SendStatus;
import app.device.callbacks.RestoreFailedRunnable;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectResultHandler extends Lambda implements Function2 {
    public final Tb32ControlActivity activity;

    public ConnectResultHandler(Tb32ControlActivity tb32ControlActivity) {
        super(2);
        this.activity = tb32ControlActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        Tb32ControlActivity tb32ControlActivity = this.activity;
        // Called before the branch so the indicator is hidden whatever the outcome, on whichever
        // thread invokes this callback.
        tb32ControlActivity.dismissLoading();
        if (sendStatus == SendStatus.SUCCESS) {
            Tb32ControlActivity.requestDeviceStatus(tb32ControlActivity);
        } else {
            tb32ControlActivity.runOnUiThread(new RestoreFailedRunnable(2));
        }
        return Unit.INSTANCE;
    }
}
