/*
 * Receives the result of an over-pressure switch send and hands the status to a FailToastRunnable
 * on the UI thread of the Tc51 over-pressure screen.
 */
package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51OverPressureActivity;

import app.ble2.SendStatus;
import app.device.fl71.FailToastRunnable;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class OverPressureSwitchStatusCallback extends Lambda implements Function2 {
    public final Tc51OverPressureActivity activity;

    public OverPressureSwitchStatusCallback(Tc51OverPressureActivity tc51OverPressureActivity) {
        super(2);
        this.activity = tc51OverPressureActivity;
    }

    @Override
    public final Object invoke(Object device, Object obj) {
        // The status is only cast, with no null check, so a null status reaches FailToastRunnable
        // as null; the device argument is ignored.
        SendStatus status = (SendStatus) obj;
        // FailToastRunnable gets 12 here and 11 from ControlStatusCallback. It runs on the UI
        // thread, posted if called from elsewhere.
        this.activity.runOnUiThread(new FailToastRunnable(status, 12));
        return Unit.INSTANCE;
    }
}
