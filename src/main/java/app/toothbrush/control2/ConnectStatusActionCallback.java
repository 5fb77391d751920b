/*
 * Kotlin two-argument callback for a send result. It casts its arguments to BleDevice and
 * SendStatus, ignores the device, wraps the status with the argument 6 in a FailToastRunnable and
 * posts that to the activity's UI thread.
 */
package app.toothbrush.control2;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Lambda;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import kotlin.Unit;
import app.device.fl71.FailToastRunnable;
import kotlin.jvm.functions.Function2;

public final class ConnectStatusActionCallback extends Lambda implements Function2 {
    public final TbControlsActivity activity;

    public ConnectStatusActionCallback(TbControlsActivity tbControlsActivity) {
        super(2);
        this.activity = tbControlsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        FailToastRunnable failToastRunnable = new FailToastRunnable(sendStatus, 6);
        this.activity.runOnUiThread(failToastRunnable);
        // Unit.INSTANCE is the Kotlin void result that a Function2 caller expects.
        return Unit.INSTANCE;
    }
}
