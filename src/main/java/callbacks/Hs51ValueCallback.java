/*
 * Send-completion callback that stores the value given at construction into the view model's
 * deviceStatus. It does so only when the status is SendStatus.SUCCESS, so a failed send leaves the
 * stored status unchanged.
 */
package callbacks;

import app.ble2.SendStatus;

import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class Hs51ValueCallback extends Lambda implements Function2 {
    public final Hs51ControlsActivity activity;
    public final int value;

    public Hs51ValueCallback(Hs51ControlsActivity activity, int value, int ignored) {
        super(2);
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final Object invoke(Object device, Object status) {
        SendStatus sendStatus = (SendStatus) status;
        if (sendStatus == SendStatus.SUCCESS) {
            activity.getViewModel().deviceStatus.set(value);
        }
        return Unit.INSTANCE;
    }
}
