/*
 * Posts SaveStatusToastRunnable to the Tc51 control screen's UI thread with the status from each
 * BLE send.
 */
package app.toothbrush.control3;

import app.ble2.SendStatus;
import app.device.fl71.SaveStatusToastRunnable;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A two-argument Kotlin function, arity 2 passed to Lambda, called with the device and the send
 * status.
 */
public final class BleStatusCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Tc51ControlActivity activity;

    public BleStatusCallback(Tc51ControlActivity tc51ControlActivity) {
        super(2);
        this.activity = tc51ControlActivity;
    }

    @Override
    public final Unit invoke(BleDevice bleDevice, SendStatus sendStatus) {
        // The status must be non-null; the device argument is ignored.
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        this.activity.runOnUiThread(new SaveStatusToastRunnable(sendStatus, 13));
        return Unit.INSTANCE;
    }
}
