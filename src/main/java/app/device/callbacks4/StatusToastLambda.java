/*
 * Send-result callback for the HD52 settings screen that forwards every status, success or not, to
 * a UiCallbackTask run on the UI thread with 9 as its second argument.
 */
package app.device.callbacks4;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd52.Hd52DeviceSettingActivity;

import app.ble2.SendStatus;
import app.tasks.UiCallbackTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/** 发送状态回调：把发送结果交给 UI 线程处理的 Lambda。 */
public final class StatusToastLambda extends Lambda implements Function2 {
    public final Hd52DeviceSettingActivity activity;

    public StatusToastLambda(Hd52DeviceSettingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object device, Object status2) {
        BleDevice p1 = (BleDevice)device;
        SendStatus status = (SendStatus)status2;
        Intrinsics.checkNotNullParameter(status, "status");
        // Unlike the SUCCESS-only callbacks, no status is filtered here, so failures reach
        // UiCallbackTask as well.
        activity.runOnUiThread(new UiCallbackTask(status, 9, activity));
        return Unit.INSTANCE;
    }
}
