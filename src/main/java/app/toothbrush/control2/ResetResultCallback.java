/*
 * Receives the outcome of the reset command sent by ResetConfirmCallback. It clears the loading
 * view, then posts GearRestoreRunnable mode 0 on SUCCESS, or RestoreFailedRunnable with argument 3
 * otherwise.
 */
package app.toothbrush.control2;

import app.ble2.SendStatus;
import app.device.callbacks4.RestoreFailedRunnable;
import kotlin.jvm.internal.Lambda;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetResultCallback extends Lambda implements Function2 {
    public final TbControlsActivity activity;

    public ResetResultCallback(TbControlsActivity tbControlsActivity) {
        super(2);
        this.activity = tbControlsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        // dismissLoading is called directly, not through runOnUiThread, and before the status
        // test, so both outcomes clear loading.
        this.activity.dismissLoading();
        // Only SUCCESS restores the gear. Every other status, including null, takes the failure
        // path.
        if (sendStatus == SendStatus.SUCCESS) {
            TbControlsActivity tbControlsActivity = this.activity;
            tbControlsActivity.runOnUiThread(new GearRestoreRunnable(0, tbControlsActivity));
        } else {
            this.activity.runOnUiThread(new RestoreFailedRunnable(3));
        }
        return Unit.INSTANCE;
    }
}
