/*
 * A Kotlin two-argument function object that receives a BLE device and a send status. Whatever the
 * status, it posts RestoreFailedRunnable with code 6 onto the activity's UI thread and returns
 * Unit.
 */
package app.belvolix;

import app.ble2.SendStatus;
import app.device.callbacks4.RestoreFailedRunnable;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DfuOtaDisconnectCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {

    public final DfuOtaActivity activity;

    public DfuOtaDisconnectCallback(DfuOtaActivity activity) {
        // super(2) declares the arity of the Kotlin lambda, matching the two parameters of invoke.
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(BleDevice bleDevice, SendStatus status) {
        activity.runOnUiThread(new RestoreFailedRunnable(6));
        return Unit.INSTANCE;
    }

}
