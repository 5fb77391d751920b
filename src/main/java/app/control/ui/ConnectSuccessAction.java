/*
 * Send callback that, when the write reports SUCCESS, passes the enabled value it was built with
 * to updatePowerState on the activity. Any other status is ignored, and the device argument is
 * unused.
 */
package app.control.ui;

import app.ble2.SendStatus;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ConnectSuccessAction extends Lambda implements Function2 {
    public final Hd51ControlsActivity activity;
    /**
     * Fixed when the action is created, so the state applied is the one requested, not one read
     * after the send.
     */
    public final boolean enabled;

    public ConnectSuccessAction(Hd51ControlsActivity activity, boolean enabled) {
        super(2);
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object deviceObj, Object statusObj) {
        BleDevice device = (BleDevice) deviceObj;
        SendStatus status = (SendStatus) statusObj;
        Intrinsics.checkNotNullParameter(status, "status");
        if (status == SendStatus.SUCCESS) {
            Hd51ControlsActivity.updatePowerState(activity, enabled);
        }
        return Unit.INSTANCE;
    }
}
