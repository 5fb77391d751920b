package app.toothbrush.control2;

import android.app.Activity;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Lambda;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Hands the send status to DeviceReportTask with tag 19, run on the UI thread. The BleDevice argument is not
 * used.
 */
public final class ConnectStatusUiCallback extends Lambda implements Function2 {
    public final TbControlsActivity activity;

    public ConnectStatusUiCallback(TbControlsActivity tbControlsActivity) {
        super(2);
        this.activity = tbControlsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Activity activity = this.activity;
        activity.runOnUiThread(new androidx.appcompat.app.DeviceReportTask(sendStatus, 19, activity));
        return Unit.INSTANCE;
    }
}
