/*
 * Send-result callback that, on SUCCESS, posts a ControlsValueUpdater to the UI thread carrying
 * the hot and cold wind modes and times captured at construction. Other statuses do nothing, and
 * the device argument is not used.
 */
package app.device.callbacks4;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/** HD52 控制页在发送成功后更新数值的 Lambda。 */
public final class ControlsUpdateOnSuccess extends Lambda implements Function2 {
    public final Hd52ControlsActivity activity;
    public final int hotWindMode;
    public final int hotWindTime;
    public final int coldWindMode;
    public final int coldWindTime;

    public ControlsUpdateOnSuccess(Hd52ControlsActivity activity,
                                   int hotWindMode,
                                   int hotWindTime,
                                   int coldWindMode,
                                   int coldWindTime) {
        // Arity 2 matches Function2: the callback receives the BLE device and the send status.
        super(2);
        this.activity = activity;
        this.hotWindMode = hotWindMode;
        this.hotWindTime = hotWindTime;
        this.coldWindMode = coldWindMode;
        this.coldWindTime = coldWindTime;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BleDevice device = (BleDevice)p1;
        SendStatus status = (SendStatus)p2;
        Intrinsics.checkNotNullParameter(status, "status");
        // Posting through runOnUiThread keeps the view-model write on the UI thread, whatever
        // thread delivers the send result.
        if (status == SendStatus.SUCCESS) {
            activity.runOnUiThread(new ControlsValueUpdater(activity, hotWindMode, hotWindTime, coldWindMode,
                    coldWindTime));
        }
        return Unit.INSTANCE;
    }
}
