/*
 * Forwards a send result from a two-argument callback to the useful-options screen's UI thread as
 * a ResultFailureTask of type 1. The device argument is left unused.
 */
package app.device.fl71;

import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class UsefulOptionScheduleSwitchStatusTask extends Lambda implements Function2 {
    public final Fl71UsefulOptionActivity activity;

    public UsefulOptionScheduleSwitchStatusTask(Fl71UsefulOptionActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object device, Object status) {
        SendStatus sendStatus = (SendStatus) status;
        // Returning Unit satisfies the Function2 contract. The result itself is handled on the UI
        // thread, not inside invoke.
        this.activity.runOnUiThread(new ResultFailureTask(sendStatus, 1));
        return Unit.INSTANCE;
    }
}
