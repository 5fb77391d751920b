/*
 * Receives the result of a save send from the Tc51 useful-option screen, rejects a null status,
 * and runs a SaveStatusToastRunnable with that status and 18 on the activity's UI thread.
 */
package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51UsefulOptionActivity;

import app.device.fl71.SaveStatusToastRunnable;
import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class UsefulOptionSaveStatusCallback extends Lambda implements Function2 {
    public final Tc51UsefulOptionActivity activity;

    public UsefulOptionSaveStatusCallback(Tc51UsefulOptionActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object deviceObject, Object statusObject) {
        BleDevice bleDevice = (BleDevice) deviceObject;
        SendStatus sendStatus = (SendStatus) statusObject;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        // runOnUiThread runs the task at once when called on the UI thread and posts it otherwise,
        // so the send callback may come from any thread.
        this.activity.runOnUiThread(new SaveStatusToastRunnable(sendStatus, 18));
        return Unit.INSTANCE;
    }
}
