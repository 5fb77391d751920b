/*
 * A two-argument result callback for a BLE send on Fl71TimerSettingActivity. It throws if the
 * SendStatus is null, then posts a SaveStatusToastRunnable with variant 5 to the activity's UI
 * thread, so the status is handled on the main thread.
 */
package app.device.fl71;

import android.app.Activity;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.fl.Fl71TimerSettingActivity;
import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimerSettingCallback extends Lambda implements Function2 {
    public final Fl71TimerSettingActivity activity;

    public TimerSettingCallback(Fl71TimerSettingActivity variable) {
        super(2);
        this.activity = variable;
    }

    public Object invoke(Object obj, Object obj2) {
        BleDevice device = (BleDevice) obj;
        SendStatus status = (SendStatus) obj2;

        Intrinsics.checkNotNullParameter(status, "status");

        Activity activity = this.activity;
        // Only the status travels on; the activity serves just as the thread target.
        activity.runOnUiThread(new SaveStatusToastRunnable(status, 5));
        return Unit.INSTANCE;
    }
}
