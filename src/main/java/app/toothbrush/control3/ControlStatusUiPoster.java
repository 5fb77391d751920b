/*
 * Callback for a send result. It hands the status, the control activity and the command value
 * given at construction to an AgeDisplayTask that runs on the activity's UI thread.
 */
package app.toothbrush.control3;

import app.ble2.SendStatus;
import kotlin.Unit;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ControlStatusUiPoster extends Lambda implements Function2 {
    public final Tc51ControlActivity activity;
    /**
     * cmd is stored once and forwarded unchanged with every status; this class never reads or
     * checks it.
     */
    public final int cmd;

    public ControlStatusUiPoster(Tc51ControlActivity tc51ControlActivity, int cmd) {
        super(2);
        this.activity = tc51ControlActivity;
        this.cmd = cmd;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        this.activity.runOnUiThread(new AgeDisplayTask(sendStatus, this.activity, this.cmd));
        return Unit.INSTANCE;
    }
}
