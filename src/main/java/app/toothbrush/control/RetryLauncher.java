/*
 * Callback for a BLE send on the TB32 screen. It forwards the status, the retry count and the
 * duration string to RetryRunnable on the UI thread, always with action 0, so the TB32 branch
 * there decides whether to send again or refresh.
 */
package app.toothbrush.control;

import com.clj.fastble.data.BleDevice;

import app.ble2.SendStatus;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryLauncher extends Lambda implements Function2 {
    public final Tb32ControlActivity activity;
    public final String duration;
    /**
     * Count of sends so far; the TB32 branch resends while it is below 3.
     */
    public final int retryCount;

    public RetryLauncher(Tb32ControlActivity tb32ControlActivity, int i, String str) {
        super(2);
        this.activity = tb32ControlActivity;
        this.retryCount = i;
        this.duration = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        this.activity.runOnUiThread(new RetryRunnable(sendStatus, this.retryCount, this.activity, this.duration, 0));
        return Unit.INSTANCE;
    }
}
