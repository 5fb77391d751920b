/*
 * A typed two-argument result callback for Fl71TimerSettingActivity. After checking that the
 * SendStatus is non-null, it posts a SaveStatusToastRunnable with variant 1 to the activity's UI
 * thread and returns Unit. It differs from TimerSettingCallback only in its generic signature and
 * the variant code it passes.
 */
package app.device.fl71;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.fl.Fl71TimerSettingActivity;
import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimerSettingResultCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Fl71TimerSettingActivity activity;

    public TimerSettingResultCallback(Fl71TimerSettingActivity variable) {
        super(2);
        this.activity = variable;
    }

    public Unit invoke(BleDevice obj, SendStatus obj2) {
        BleDevice device = (BleDevice) obj;
        SendStatus status = (SendStatus) obj2;

        // A null status throws here, before anything is posted.
        Intrinsics.checkNotNullParameter(status, "status");

        SaveStatusToastRunnable runnable = new SaveStatusToastRunnable(status, 1);
        this.activity.runOnUiThread(runnable);
        return Unit.INSTANCE;
    }
}
