/*
 * Receives a BLE device and a send status as a two-argument Kotlin function and posts the status
 * to the device-setting activity's UI thread inside a DeviceReportTask built with code 20, then
 * returns Unit.
 */
package app.toothbrush.control2;

import androidx.appcompat.app.DeviceReportTask;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceStatusCallbackRestore extends Lambda implements Function2 {

    public final TbDeviceSettingActivity activity;

    public DeviceStatusCallbackRestore(TbDeviceSettingActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * Only the status is null-checked before posting. The task gets the status, the code 20 and
     * the activity.
     */
    @Override
    public final Object invoke(Object deviceArg, Object statusArg) {
        BleDevice device = (BleDevice) deviceArg;
        SendStatus status = (SendStatus) statusArg;

        Intrinsics.checkNotNullParameter(status, "status");

        // runOnUiThread executes immediately when called on the main thread and otherwise queues
        // the task there.
        this.activity.runOnUiThread(new DeviceReportTask(status, 20, this.activity));

        return Unit.INSTANCE;
    }

}
