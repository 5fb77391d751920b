/*
 * Forwards a send result to DeviceReportTask on the activity's UI thread.
 */
package app.toothbrush.control2;

import android.app.Activity;

import androidx.appcompat.app.DeviceReportTask;

import app.ble2.SendStatus;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusToastCallback extends Lambda implements Function2 {

    public final OldTbControlsActivity activity;

    public StatusToastCallback(OldTbControlsActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * The task receives the activity together with the status. Only the status is null-checked,
     * and the device is ignored. runOnUiThread runs the task at once if the call is already on the
     * main thread, and posts it otherwise.
     */
    @Override
    public final Object invoke(Object device, Object status) {
        BleDevice bleDevice = (BleDevice) device;
        SendStatus sendStatus = (SendStatus) status;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        Activity activity = this.activity;
        activity.runOnUiThread(new DeviceReportTask(sendStatus, 18, activity));
        return Unit.INSTANCE;
    }
}
