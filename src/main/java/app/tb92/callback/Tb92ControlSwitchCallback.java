/*
 * Send-result callback that keeps the enabled flag from the switch request. Once a status arrives,
 * it posts a kind 0 DeviceActivityTask to the TB92 control activity's UI thread. There, SUCCESS
 * with enabled false may request mode 2, and any failure shows the fail tip. The device argument
 * is unused.
 */
package app.tb92.callback;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Tb92ControlSwitchCallback extends Lambda implements Function2 {
    public final boolean enabled;
    public final Tb92ControlActivity activity;
    public Tb92ControlSwitchCallback(Tb92ControlActivity activity, boolean enabled) {
        super(2);
        this.activity = activity;
        this.enabled = enabled;
    }

@Override
    public final Object invoke(Object p1, Object p2) {
BleDevice device = (BleDevice) p1;
        SendStatus status = (SendStatus) p2;
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new DeviceActivityTask(status, this.enabled, this.activity));
        return Unit.INSTANCE;

}
}
