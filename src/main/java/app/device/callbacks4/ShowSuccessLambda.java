/*
 * Send-result callback for the HD52 controls screen. Only on SUCCESS does it post a
 * ScrollPositionRunnable to the UI thread, passing the activity, the two stored values in order
 * and the constant 1. Other statuses and the device argument are ignored.
 */
package app.device.callbacks4;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;

import app.ble2.SendStatus;
import app.device.callbacks3.ScrollPositionRunnable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/** 发送成功后在 UI 线程执行后续更新的 Lambda。 */
public final class ShowSuccessLambda extends Lambda implements Function2 {
    public final Hd52ControlsActivity activity;
    public final int firstValue;
    public final int secondValue;

    public ShowSuccessLambda(Hd52ControlsActivity activity,
                             int firstValue,
                             int secondValue) {
        super(2);
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BleDevice device = (BleDevice)p1;
        SendStatus status = (SendStatus)p2;
        Intrinsics.checkNotNullParameter(status, "status");
        if (status == SendStatus.SUCCESS) {
            int parma = firstValue;
            int paramb = secondValue;
            Hd52ControlsActivity paramc = activity;
            // Posting through runOnUiThread keeps the runnable's work on the UI thread, whatever
            // thread reports the send result.
            paramc.runOnUiThread(new ScrollPositionRunnable(paramc, parma,
                    paramb, 1));
        }
        return Unit.INSTANCE;
    }
}
