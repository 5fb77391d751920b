/*
 * A Kotlin two-argument callback for a BLE send. Only when the status is TIMEOUT does it call
 * fetchDeviceInfo on the activity, so device info is requested again. Every other status is
 * ignored, and it always returns Unit.
 */
package app.belvolix;

import app.ble2.SendStatus;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DfuOtaTimeoutCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {

    public final DfuOtaActivity activity;

    public DfuOtaTimeoutCallback(DfuOtaActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(BleDevice bleDevice, SendStatus status) {
        if (status == SendStatus.TIMEOUT) {
            DfuOtaActivity.fetchDeviceInfo(activity);
        }
        return Unit.INSTANCE;
    }

}
