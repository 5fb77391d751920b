/*
 * Forwards a send result to UiTaskRunnable on the activity's UI thread.
 */
package app.toothbrush.control2;

import android.app.Activity;

import app.ble2.SendStatus;
import app.ui.tasks.UiTaskRunnable;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StatusUiCallback implements Function2 {

    public final OldTbControlsActivity activity;

    public StatusUiCallback(OldTbControlsActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * This class implements Function2 directly instead of extending Lambda. The status must be
     * non-null, the device is ignored, and the runnable receives the activity together with the
     * status.
     */
    @Override
    public final Object invoke(Object device, Object status) {
        BleDevice bleDevice = (BleDevice) device;
        SendStatus sendStatus = (SendStatus) status;
        Intrinsics.checkNotNullParameter(sendStatus, "");
        Activity activity = this.activity;
        activity.runOnUiThread(new UiTaskRunnable(sendStatus, 15, activity));
        return Unit.INSTANCE;
    }
}
