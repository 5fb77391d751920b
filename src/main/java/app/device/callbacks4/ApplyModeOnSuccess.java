/*
 * Send-result callback for the HD52 controls screen: when invoked with a SUCCESS status it writes
 * the stored cycle value into the view model's total field, and any other status leaves total as
 * it was.
 */
package app.device.callbacks4;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/** 发送成功后更新 total 数据的状态回调 Lambda。 */
public final class ApplyModeOnSuccess extends Lambda implements Function2 {
    /**
     * Only cycle is kept. It becomes the mode of total once the send succeeds.
     */
    public final Hd52ControlsActivity activity;
    public final int cycle;

    public ApplyModeOnSuccess(Hd52ControlsActivity activity, int cycle,
                              int level) {
        super(2);
        this.activity = activity;
        this.cycle = cycle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BleDevice device = (BleDevice)p1;
        SendStatus status = (SendStatus)p2;
        Intrinsics.checkNotNullParameter(status, "status");
        // Only SUCCESS updates total, so a failed send keeps the previous total.
        if (status == SendStatus.SUCCESS) {
            activity.getViewModel().total.set(cycle);
        }
        return Unit.INSTANCE;
    }
}
