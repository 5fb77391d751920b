/*
 * Passes a BLE send result, together with the connected flag given at construction, to
 * StatusCheckRunnable on the UI thread, which decides between a failure tip and a follow-up mode
 * command.
 */
package app.toothbrush.control;

import com.clj.fastble.data.BleDevice;

import app.ble2.SendStatus;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectStateHandler extends Lambda implements Function2 {
    public final Tb32ControlActivity activity;
    public final boolean connected;

    public ConnectStateHandler(Tb32ControlActivity tb32ControlActivity, boolean z) {
        super(2);
        this.activity = tb32ControlActivity;
        this.connected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        // The device argument is ignored; a null status throws here before anything is posted.
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        this.activity.runOnUiThread(new StatusCheckRunnable(sendStatus, this.connected, this.activity));
        return Unit.INSTANCE;
    }
}
