/*
 * Two-argument callback for the device-setting screen. It takes the send status of a save and
 * posts a SaveStatusToastRunnable, built from that status and the value 8, to the activity's UI
 * thread, then returns Unit.
 */
package app.toothbrush.control;

import app.ble2.SendStatus;
import app.device.fl71.SaveStatusToastRunnable;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class DeviceSettingStatusUpdate extends Lambda
        implements Function2 {

    public final Tb32DeviceSettingActivity activity;

    public DeviceSettingStatusUpdate(Tb32DeviceSettingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object device, Object status) {

        BleDevice bleDevice = (BleDevice) device;
        SendStatus result = (SendStatus) status;

        // The runnable is built on the calling thread; only its run happens on the UI thread.
        SaveStatusToastRunnable runnable =
                new SaveStatusToastRunnable(result, 8);

        activity.runOnUiThread(runnable);

        return Unit.INSTANCE;
    }
}
