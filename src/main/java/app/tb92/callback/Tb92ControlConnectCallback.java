package app.tb92.callback;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.device.callbacks.RestoreFailedRunnable;

/**
 * Receives the setControlMode02 result started from the control screen.
 */
public final class Tb92ControlConnectCallback extends Lambda implements Function2 {
    public final Tb92ControlActivity activity;
public Tb92ControlConnectCallback(Tb92ControlActivity tb92ControlActivity) {
        super(2);
        this.activity = tb92ControlActivity;
    }

@Override
    public final Object invoke(Object p1, Object p2) {
BleDevice device = (BleDevice) p1;
        SendStatus status = (SendStatus) p2;
        Intrinsics.checkNotNullParameter(status, "status");
        Tb92ControlActivity tb92ControlActivity = this.activity;
        // Loading is dismissed for every status. Only SUCCESS queries the mode data again, and any
        // other status posts the restore-failed tip (RestoreFailedRunnable kind 4) to the UI thread.
        tb92ControlActivity.dismissLoading();
        if (status == SendStatus.SUCCESS) {
            tb92ControlActivity.queryModeData();
        } else {
            tb92ControlActivity.runOnUiThread(new RestoreFailedRunnable(4));
        }
        return Unit.INSTANCE;

}
}
