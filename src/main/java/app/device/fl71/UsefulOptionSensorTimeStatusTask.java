/*
 * Invoked with a device and a send status, it posts a type 2 FailToastRunnable for that status to
 * the Fl71UsefulOptionActivity's UI thread and returns Unit.
 */
package app.device.fl71;

import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class UsefulOptionSensorTimeStatusTask extends Lambda implements Function2 {
    public final Fl71UsefulOptionActivity activity;

    public UsefulOptionSensorTimeStatusTask(Fl71UsefulOptionActivity activity) {
        // super(2) gives the Kotlin Lambda an arity of two, matching the two arguments of
        // Function2.
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object device, Object status) {
        // The status argument must be a SendStatus, or this cast throws ClassCastException.
        SendStatus sendStatus = (SendStatus) status;
        // FailToastRunnable type 2 shows the fail tip on any non-success status, posted to the
        // main thread.
        this.activity.runOnUiThread(new FailToastRunnable(sendStatus, 2));
        return Unit.INSTANCE;
    }
}
