/*
 * Receives a device and a send status from a two-argument Kotlin callback. It hands the status to
 * SaveStatusToastRunnable, with type 2, on the activity's UI thread. It returns Unit.
 */
package app.device.fl71;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class StatusCallback extends Lambda implements Function2 {

    public final Fl71UsefulOptionActivity activity;

    public StatusCallback(Fl71UsefulOptionActivity fl71UsefulOptionActivity) {
        // Arity 2 matches the Function2 signature that invoke implements.
        super(2);
        this.activity = fl71UsefulOptionActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        // runOnUiThread runs the runnable immediately when called on the UI thread and otherwise
        // posts it, so the callback may arrive on any thread.
        this.activity.runOnUiThread(new SaveStatusToastRunnable(sendStatus, 2));
        return Unit.INSTANCE;
    }
}
