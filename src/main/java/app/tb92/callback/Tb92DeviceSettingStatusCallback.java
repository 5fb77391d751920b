/*
 * Send-result callback for the TB92 settings screen that builds a UiTaskRunnable from the status,
 * kind 3 and the activity, and posts it on that activity's UI thread. The activity is passed as a
 * plain Activity, which is the type the runnable receives. The device argument is ignored, and a
 * null status throws first.
 */
package app.tb92.callback;

import android.app.Activity;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb92.Tb92DeviceSettingActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.toothbrush.control2.UiTaskRunnable;

public final class Tb92DeviceSettingStatusCallback extends Lambda implements Function2 {
    public final Tb92DeviceSettingActivity activity;
public Tb92DeviceSettingStatusCallback(Tb92DeviceSettingActivity tb92DeviceSettingActivity) {
        super(2);
        this.activity = tb92DeviceSettingActivity;
    }

@Override
    public final Object invoke(Object p1, Object p2) {
BleDevice device = (BleDevice) p1;
        SendStatus status = (SendStatus) p2;
        Intrinsics.checkNotNullParameter(status, "status");
        Activity tb92DeviceSettingActivity = this.activity;
        tb92DeviceSettingActivity.runOnUiThread(new UiTaskRunnable(status, 3, tb92DeviceSettingActivity));
        return Unit.INSTANCE;

}
}
