/*
 * Send-result callback that AgeGroupSelectListener passes to the BLE send. It also invokes the
 * callback directly with SEND_FAILURE when no device is connected.
 */
package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51DeviceSettingActivity;
import app.ble2.SendStatus;
import app.device.fl71.NoopRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceSettingUiUpdater extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Tc51DeviceSettingActivity $this_run;

    public DeviceSettingUiUpdater(Tc51DeviceSettingActivity tc51DeviceSettingActivity) {
        super(2);
        this.$this_run = tc51DeviceSettingActivity;
    }

    @Override
    public final Unit invoke(BleDevice bleDevice, SendStatus sendStatus) {
        invoke2(bleDevice, sendStatus);
        return Unit.INSTANCE;
    }

    public final void invoke2(BleDevice bleDevice, SendStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // The status is checked but not passed on: the posted NoopRunnable gets only the constant
        // 5, so every status leads to the same posted work.
        this.$this_run.runOnUiThread(new NoopRunnable(5));
    }
}
