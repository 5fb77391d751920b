/*
 * Passes a send result to the UI thread, where SaveStatusToastRunnable handles it.
 */
package app.toothbrush.control2;

import app.device.fl71.SaveStatusToastRunnable;
import app.ble2.SendStatus;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusCallback extends Lambda implements Function2 {

    public final OldTbControlsActivity activity;

    public StatusCallback(OldTbControlsActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * The device argument is ignored and may be null, while a null status throws from the
     * parameter check. The runnable is posted with runOnUiThread, so it runs on the main thread
     * whichever thread delivered the result.
     */
    @Override
    public final Object invoke(Object device, Object status) {
        BleDevice bleDevice = (BleDevice) device;
        SendStatus sendStatus = (SendStatus) status;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        SaveStatusToastRunnable wrapper = new SaveStatusToastRunnable(sendStatus, 9);
        activity.runOnUiThread(wrapper);
        return Unit.INSTANCE;
    }
}
