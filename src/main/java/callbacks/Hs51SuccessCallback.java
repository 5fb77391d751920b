/*
 * Send-completion callback for HS51. On SendStatus.SUCCESS it posts a PlaceholderRunnable built
 * with code 2 to the activity's UI thread. Every other status is ignored.
 */
package callbacks;

import app.ble2.SendStatus;

import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.device.callbacks3.PlaceholderRunnable;

public final class Hs51SuccessCallback extends Lambda implements Function2 {
    public final Hs51ControlsActivity activity;

    public Hs51SuccessCallback(Hs51ControlsActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object device, Object status) {
        SendStatus sendStatus = (SendStatus) status;
        if (sendStatus == SendStatus.SUCCESS) {
            PlaceholderRunnable runnable = new PlaceholderRunnable(2);
            activity.runOnUiThread(runnable);
        }
        return Unit.INSTANCE;
    }
}
