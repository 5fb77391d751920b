/*
 * Takes a device and a send status as a Kotlin function of two arguments. It posts
 * StatusToastRunnable type 3 to the FL71 useful-options screen, which turns the status into a tip
 * there.
 */
package app.device.fl71;

import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class UsefulOptionDistanceLevelStatusTask extends Lambda implements Function2 {
    public final Fl71UsefulOptionActivity activity;

    public UsefulOptionDistanceLevelStatusTask(Fl71UsefulOptionActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object device, Object status) {
        // A status that is not a SendStatus fails this cast with ClassCastException.
        SendStatus sendStatus = (SendStatus) status;
        // StatusToastRunnable type 3 shows the fail tip for any non-success status, posted to the
        // main thread.
        this.activity.runOnUiThread(new StatusToastRunnable(sendStatus, 3));
        return Unit.INSTANCE;
    }
}
