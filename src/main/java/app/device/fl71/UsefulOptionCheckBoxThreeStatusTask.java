/*
 * Forwards a send result from a two-argument callback to the useful-options screen's UI thread,
 * wrapped in a StatusFailureTask of type 2. The device argument is ignored.
 */
package app.device.fl71;

import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class UsefulOptionCheckBoxThreeStatusTask extends Lambda implements Function2 {
    public final Fl71UsefulOptionActivity activity;

    public UsefulOptionCheckBoxThreeStatusTask(Fl71UsefulOptionActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object device, Object status) {
        // The cast throws ClassCastException if the second argument is not a SendStatus.
        SendStatus sendStatus = (SendStatus) status;
        this.activity.runOnUiThread(new StatusFailureTask(sendStatus, 2));
        return Unit.INSTANCE;
    }
}
