/*
 * Send callback that, on SUCCESS only, posts a TipRunnable built from the activity and the two
 * stored integers onto the UI thread. Failures post nothing, and the device argument is unused.
 */
package app.control.ui;

import app.ble2.SendStatus;
import app.toast.TipRunnable;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * 发送成功后的回调
 * 在UI线程上执行后续处理
 */
public final class SetPowerLevelAction extends Lambda implements Function2 {
    public final Hd51ControlsActivity activity;
    /**
     * Both integers are stored unchanged and forwarded in the same order to TipRunnable.
     */
    public final int first;
    public final int second;

    public SetPowerLevelAction(Hd51ControlsActivity activity, int first, int second) {
        super(2);
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object deviceObj, Object statusObj) {
        BleDevice bleDevice = (BleDevice) deviceObj;
        SendStatus status = (SendStatus) statusObj;
        Intrinsics.checkNotNullParameter(status, "status");
        if (status == SendStatus.SUCCESS) {
            // Copied into finals for the Runnable constructor; the values are the ones captured
            // when the action was built.
            final int first = this.first;
            final int second = this.second;
            final Hd51ControlsActivity activity = this.activity;
            activity.runOnUiThread(new TipRunnable(activity, first, second, 1));
        }
        return Unit.INSTANCE;
    }
}
