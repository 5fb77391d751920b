/*
 * Send-result callback that keeps the mode and device MAC from the original request. When a status
 * arrives, it posts a RetryRunnable built from the status, the mode, the activity, the MAC and
 * kind 1 to the activity's UI thread. The device argument passed in is ignored.
 */
package app.tb92.callback;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;

import app.ble2.SendStatus;
import app.toothbrush.control.RetryRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Tb92ControlUiUpdateCallback extends Lambda implements Function2 {
    public final int mode;
    /**
     * Stored at construction so the retry path can address the same device the request used.
     */
    public final String deviceMac;
public final Tb92ControlActivity activity;
public Tb92ControlUiUpdateCallback(Tb92ControlActivity activity, int mode, String deviceMac) {
        super(2);
        this.activity = activity;
        this.mode = mode;
        this.deviceMac = deviceMac;
    }

@Override
    public final Object invoke(Object p1, Object p2) {
BleDevice device = (BleDevice) p1;
        SendStatus status = (SendStatus) p2;
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new RetryRunnable(status, this.mode, this.activity, this.deviceMac, 1));
        return Unit.INSTANCE;

}
}
