/*
 * Sends a BLE send status for the control activity to a StatusToastRunnable, which runs on that
 * activity's UI thread.
 */
package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import app.ble2.SendStatus;
import app.device.fl71.StatusToastRunnable;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class RecommendStatusCallback extends Lambda implements Function2 {
    public final Tc51ControlActivity activity;

    public RecommendStatusCallback(Tc51ControlActivity tc51ControlActivity) {
        super(2);
        this.activity = tc51ControlActivity;
    }

    @Override
    public final Object invoke(Object device, Object obj) {
        // The device argument is ignored; the second argument is cast to SendStatus and throws if
        // it is anything else.
        SendStatus status = (SendStatus) obj;
        // The runnable gets the status and the fixed value 12, and it runs at once or is posted,
        // depending on the current thread.
        this.activity.runOnUiThread(new StatusToastRunnable(status, 12));
        return Unit.INSTANCE;
    }
}
