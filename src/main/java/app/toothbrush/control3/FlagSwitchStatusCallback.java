/*
 * Receives the send result of the flag-switch command from ControlClickListener and passes it to a
 * StatusFailureTask on the control activity's UI thread.
 */
package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import app.ble2.SendStatus;
import app.device.fl71.StatusFailureTask;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class FlagSwitchStatusCallback extends Lambda implements Function2 {
    public final Tc51ControlActivity activity;

    public FlagSwitchStatusCallback(Tc51ControlActivity tc51ControlActivity) {
        super(2);
        this.activity = tc51ControlActivity;
    }

    @Override
    public final Object invoke(Object device, Object obj) {
        // Only the second argument is used, and it must be a SendStatus.
        SendStatus status = (SendStatus) obj;
        // The task gets the status and the fixed value 13; runOnUiThread posts it unless already
        // on the UI thread.
        this.activity.runOnUiThread(new StatusFailureTask(status, 13));
        return Unit.INSTANCE;
    }
}
