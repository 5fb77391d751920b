/*
 * Reports the outcome of a sleep reminder send. The BLE layer invokes it with the device and the
 * send status, and it posts a toast runnable built from that status onto the UI thread.
 */
package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import app.device.fl71.SaveStatusToastRunnable;
import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ConnectStatusCallback
extends Lambda<Unit>
implements Function2<BleDevice, SendStatus, Unit> {
    public final Tc51ControlActivity activity;

    public ConnectStatusCallback(Tc51ControlActivity tc51ControlActivity) {
        // Arity 2 matches the two invoke arguments.
        super(2);
        this.activity = tc51ControlActivity;
    }

    @Override
    public final Unit invoke(BleDevice bleDevice, SendStatus sendStatus) {
        this.activity.runOnUiThread(new SaveStatusToastRunnable(sendStatus, 15));
        return Unit.INSTANCE;
    }
}
