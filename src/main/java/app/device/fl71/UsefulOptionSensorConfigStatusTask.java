/*
 * Forwards a send result from a two-argument callback to the useful-options screen's UI thread as
 * a FailToastRunnable of type 1, which shows the fail tip on any non-SUCCESS status.
 */
package app.device.fl71;

import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class UsefulOptionSensorConfigStatusTask extends Lambda implements Function2 {
    public final Fl71UsefulOptionActivity activity;

    public UsefulOptionSensorConfigStatusTask(Fl71UsefulOptionActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object device, Object status) {
        SendStatus sendStatus = (SendStatus) status;
        // If invoke already runs on the UI thread, runOnUiThread executes the tip check at once
        // instead of queueing it.
        this.activity.runOnUiThread(new FailToastRunnable(sendStatus, 1));
        return Unit.INSTANCE;
    }
}
