/*
 * Takes the status of a BLE send made for the control activity and hands it to a FailToastRunnable
 * on the UI thread.
 */
package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import app.ble2.SendStatus;
import app.device.fl71.FailToastRunnable;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ControlStatusCallback extends Lambda implements Function2 {
    public final Tc51ControlActivity activity;

    public ControlStatusCallback(Tc51ControlActivity tc51ControlActivity) {
        super(2);
        this.activity = tc51ControlActivity;
    }

    @Override
    public final Object invoke(Object device, Object obj) {
        // The first argument is ignored; the second must be a SendStatus, or the cast throws
        // ClassCastException.
        SendStatus status = (SendStatus) obj;
        // runOnUiThread runs the task at once on the UI thread and posts it from any other thread;
        // the task gets the status and the fixed value 11.
        this.activity.runOnUiThread(new FailToastRunnable(status, 11));
        return Unit.INSTANCE;
    }
}
