/*
 * BleDevice and SendStatus callback that turns the status into a ResultFailureTask with the
 * argument 2. It runs that task through the activity's runOnUiThread and returns Unit.
 */
package app.device.callbacks2;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.mm.MM61ControlActivity;

import app.device.fl71.ResultFailureTask;
import app.ble2.SendStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BleStatusSyncHandler extends Lambda implements Function2 {
    public final MM61ControlActivity activity;

    public BleStatusSyncHandler(MM61ControlActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus status = (SendStatus) obj2;
        // The null check comes first, so a null status is never handed to ResultFailureTask or
        // posted to the UI thread.
        Intrinsics.checkNotNullParameter(status, "status");
        ResultFailureTask resultFailureTask = new ResultFailureTask(status, 2);
        activity.runOnUiThread(resultFailureTask);
        return Unit.INSTANCE;
    }
}
