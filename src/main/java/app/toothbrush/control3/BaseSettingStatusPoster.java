/*
 * Callback for a BLE send result on the base-setting screen. It rejects a null status, then hands
 * the status to a ResultFailureTask that runs on the activity's UI thread.
 */
package app.toothbrush.control3;

import app.ble2.SendStatus;
import app.device.fl71.ResultFailureTask;
import kotlin.Unit;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51BaseSettingActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseSettingStatusPoster extends Lambda implements Function2 {
    public final Tc51BaseSettingActivity activity;

    public BaseSettingStatusPoster(Tc51BaseSettingActivity tc51BaseSettingActivity) {
        super(2);
        this.activity = tc51BaseSettingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        // Posting through runOnUiThread keeps the task on the main thread whatever thread invoked
        // this callback. The BleDevice argument is cast but never read.
        this.activity.runOnUiThread(new ResultFailureTask(sendStatus, 8));
        return Unit.INSTANCE;
    }
}
