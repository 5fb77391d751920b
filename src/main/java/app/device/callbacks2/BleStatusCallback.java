package app.device.callbacks2;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.mm.MM61PracticalActivity;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.device.fl71.ResultFailureTask;
import kotlin.jvm.functions.Function2;

/**
 * Posts the result of a command send to the UI thread.
 */
public final class BleStatusCallback extends Lambda implements Function2 {
    public final MM61PracticalActivity activity;

    public BleStatusCallback(MM61PracticalActivity mM61PracticalActivity) {
        // Arity 2 matches the two arguments taken by invoke.
        super(2);
        this.activity = mM61PracticalActivity;
    }

    @Override
    public final Object invoke(Object device, Object result) {
        BleDevice bleDevice = (BleDevice) device;
        SendStatus status = (SendStatus) result;
        // status must be non-null, while device may be null because it is only cast. The result is
        // always Unit.INSTANCE, whatever the status.
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new ResultFailureTask(status, 3));
        return Unit.INSTANCE;
    }
}
