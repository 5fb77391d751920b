/*
 * Send-result callback for the TB92 settings screen that wraps the status in a StatusToastRunnable
 * with kind 10 and posts it through runOnUiThread. The follow-up therefore runs on the main
 * thread. The device argument is ignored, and a null status throws before anything is posted.
 */
package app.tb92.callback;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb92.Tb92DeviceSettingActivity;

import app.ble2.SendStatus;
import app.device.fl71.StatusToastRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Tb92DeviceSettingResultCallback extends Lambda implements Function2 {
    public final Tb92DeviceSettingActivity activity;
public Tb92DeviceSettingResultCallback(Tb92DeviceSettingActivity tb92DeviceSettingActivity) {
        super(2);
        this.activity = tb92DeviceSettingActivity;
    }

@Override
    public final Object invoke(Object p1, Object p2) {
BleDevice device = (BleDevice) p1;
        SendStatus it = (SendStatus) p2;
        Intrinsics.checkNotNullParameter(it, "status");
        this.activity.runOnUiThread(new StatusToastRunnable(it, 10));
        return Unit.INSTANCE;

}
}
