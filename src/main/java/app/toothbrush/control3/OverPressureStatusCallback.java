/*
 * Passes a BLE send status from the over-pressure activity to a StatusToastRunnable, run on that
 * activity's UI thread.
 */
package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51OverPressureActivity;

import app.ble2.SendStatus;
import app.device.fl71.StatusToastRunnable;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class OverPressureStatusCallback extends Lambda implements Function2 {
    public final Tc51OverPressureActivity activity;

    public OverPressureStatusCallback(Tc51OverPressureActivity tc51OverPressureActivity) {
        super(2);
        this.activity = tc51OverPressureActivity;
    }

    @Override
    public final Object invoke(Object device, Object obj) {
        // Only the second argument matters here, and it must be a SendStatus, or a
        // ClassCastException is thrown.
        SendStatus status = (SendStatus) obj;
        // The runnable receives the status together with the fixed value 13; runOnUiThread posts
        // it when called off the UI thread.
        this.activity.runOnUiThread(new StatusToastRunnable(status, 13));
        return Unit.INSTANCE;
    }
}
