/*
 * Bridges a two-argument send callback to the UI thread. invoke ignores the device argument and
 * posts a FailToastRunnable of type 0, which shows the fail tip unless the status is SUCCESS.
 */
package app.device.fl71;

import com.norvetix.main.device.fl.Fl71ControlActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ControlFailToastStatusTask extends Lambda implements Function2 {
    public final Fl71ControlActivity activity;

    public ControlFailToastStatusTask(Fl71ControlActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object device, Object status) {
        // A second argument that is not a SendStatus throws ClassCastException here; null passes
        // the cast and later counts as a failure.
        SendStatus sendStatus = (SendStatus) status;
        this.activity.runOnUiThread(new FailToastRunnable(sendStatus, 0));
        return Unit.INSTANCE;
    }
}
