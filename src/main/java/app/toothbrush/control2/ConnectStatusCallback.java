/*
 * Send-result callback for the controls screen. invoke casts its two arguments, ignores the
 * BleDevice, and posts a UiCallbackTask built from the SendStatus, the argument 29 and the
 * activity to the UI thread.
 */
package app.toothbrush.control2;

import android.app.Activity;

import app.ble2.SendStatus;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.tasks.UiCallbackTask;

public final class ConnectStatusCallback implements Function2 {
    public final TbControlsActivity activity;

    public ConnectStatusCallback(TbControlsActivity tbControlsActivity) {
        this.activity = tbControlsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These casts throw ClassCastException if invoke gets arguments of other types.
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Activity activity = this.activity;
        activity.runOnUiThread(new UiCallbackTask(sendStatus, 29, activity));
        return Unit.INSTANCE;
    }
}
