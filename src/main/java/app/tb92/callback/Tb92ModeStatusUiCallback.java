/*
 * Send-result callback for a mode-screen switch command. It keeps the mode and the requested
 * enabled state and, once a status arrives, passes them with the status to a Tb92ModeSwitchUpdater
 * posted on the activity's UI thread. The device argument is ignored.
 */
package app.tb92.callback;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb92.Tb92ModeActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Tb92ModeStatusUiCallback extends Lambda implements Function2 {
    public final boolean enabled;
    public final int mode;
    public final Tb92ModeActivity activity;

@Override
    public final Object invoke(Object p1, Object p2) {
BleDevice device = (BleDevice) p1;
        SendStatus status = (SendStatus) p2;
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new Tb92ModeSwitchUpdater(status, this.activity, this.mode, this.enabled));
        return Unit.INSTANCE;

}
/**
 * The constructor order (activity, mode, enabled) differs from the Tb92ModeSwitchUpdater
 * constructor (status, activity, mode, enabled).
 */
public Tb92ModeStatusUiCallback(Tb92ModeActivity activity, int mode, boolean enabled) {
        super(2);
        this.activity = activity;
        this.mode = mode;
        this.enabled = enabled;
    }

}
