/*
 * Send-result callback for the TB92 control screen that wraps the status in a StatusFailureTask
 * with kind 9 and posts it with runOnUiThread. The work therefore runs on the main thread whatever
 * thread the BLE layer calls from. The device argument is unused, and a null status throws first.
 */
package app.tb92.callback;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;

import app.ble2.SendStatus;
import app.device.fl71.StatusFailureTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Tb92ControlStatusCallback extends Lambda implements Function2 {
    public final Tb92ControlActivity activity;
public Tb92ControlStatusCallback(Tb92ControlActivity tb92ControlActivity) {
        super(2);
        this.activity = tb92ControlActivity;
    }

@Override
    public final Object invoke(Object p1, Object p2) {
BleDevice device = (BleDevice) p1;
        SendStatus it = (SendStatus) p2;
        Intrinsics.checkNotNullParameter(it, "status");
        this.activity.runOnUiThread(new StatusFailureTask(it, 9));
        return Unit.INSTANCE;

}
}
