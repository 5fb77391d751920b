/*
 * Two-argument callback for the device-setting screen that turns a send result into UI work. It
 * casts its arguments, then posts a DeviceReportTask to the activity's UI thread, so the callback
 * can be invoked off that thread.
 */
package app.toothbrush.control;

import android.app.Activity;

import app.ble2.SendStatus;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class DeviceSettingStatusHandler extends Lambda implements Function2 {

    public final Tb32DeviceSettingActivity activity;

    public DeviceSettingStatusHandler(Tb32DeviceSettingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object device, Object status) {

        // Both casts throw ClassCastException if the caller passes other types.
        BleDevice bleDevice = (BleDevice) device;
        SendStatus sendStatus = (SendStatus) status;

        Activity activity = this.activity;
        // The status, 16 and the activity are passed unchanged to DeviceReportTask, which runs on the UI
        // thread.
        activity.runOnUiThread(new androidx.appcompat.app.DeviceReportTask(sendStatus, 16, activity));

        return Unit.INSTANCE;
    }
}
