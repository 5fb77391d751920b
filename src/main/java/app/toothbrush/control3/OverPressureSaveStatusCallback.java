/*
 * Hands the status of a BLE send made from the over-pressure activity to a SaveStatusToastRunnable
 * on that activity's UI thread.
 */
package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51OverPressureActivity;

import app.ble2.SendStatus;
import app.device.fl71.SaveStatusToastRunnable;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class OverPressureSaveStatusCallback extends Lambda implements Function2 {
    public final Tc51OverPressureActivity activity;

    public OverPressureSaveStatusCallback(Tc51OverPressureActivity tc51OverPressureActivity) {
        super(2);
        this.activity = tc51OverPressureActivity;
    }

    @Override
    public final Object invoke(Object device, Object obj) {
        // The first argument is unused; anything other than a SendStatus in the second fails the
        // cast.
        SendStatus status = (SendStatus) obj;
        // The runnable gets the status and the fixed value 17, and runOnUiThread runs it at once
        // or posts it, depending on the calling thread.
        this.activity.runOnUiThread(new SaveStatusToastRunnable(status, 17));
        return Unit.INSTANCE;
    }
}
