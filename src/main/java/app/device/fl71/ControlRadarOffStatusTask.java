/*
 * Takes a device and a send status from a Kotlin caller and posts SaveStatusToastRunnable type 0,
 * holding the status, to the FL71 control screen's UI thread. It then returns Unit.
 */
package app.device.fl71;

import com.norvetix.main.device.fl.Fl71ControlActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ControlRadarOffStatusTask extends Lambda implements Function2 {
    public final Fl71ControlActivity activity;

    public ControlRadarOffStatusTask(Fl71ControlActivity activity) {
        // Arity 2 matches invoke's two arguments.
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object device, Object status) {
        SendStatus sendStatus = (SendStatus) status;
        // SaveStatusToastRunnable type 0 reports nothing for any status; the first argument is not
        // read.
        this.activity.runOnUiThread(new SaveStatusToastRunnable(sendStatus, 0));
        return Unit.INSTANCE;
    }
}
