/*
 * Turns a send result on the FL71 useful-options screen into a SaveStatusToastRunnable of type 3,
 * posted to that screen's UI thread. The device argument is accepted but never used.
 */
package app.device.fl71;

import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class UsefulOptionRadarStatusTask extends Lambda implements Function2 {
    public final Fl71UsefulOptionActivity activity;

    public UsefulOptionRadarStatusTask(Fl71UsefulOptionActivity activity) {
        // super(2) gives the Lambda its arity of two, matching invoke.
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object device, Object status) {
        SendStatus sendStatus = (SendStatus) status;
        // SaveStatusToastRunnable type 3 shows the generic fail tip, not save_failed, when status
        // is not SUCCESS.
        this.activity.runOnUiThread(new SaveStatusToastRunnable(sendStatus, 3));
        return Unit.INSTANCE;
    }
}
