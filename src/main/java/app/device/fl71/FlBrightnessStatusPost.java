/*
 * Kotlin-style two-argument callback that takes a device and a send status and hands the status,
 * with step 1, to a StatusFailureTask on the activity's UI thread.
 */
package app.device.fl71;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.fl.Fl71ControlActivity;

public final class FlBrightnessStatusPost extends Lambda implements Function2 {
public final Fl71ControlActivity activity;
    public FlBrightnessStatusPost(Fl71ControlActivity activity){
        super(2);
        this.activity=activity;
    }
    /**
     * A null status makes the null check throw before anything is posted; otherwise the method
     * returns Unit after posting.
     */
    @Override public final Object invoke(Object deviceArg, Object statusArg) {
        BleDevice device = (BleDevice) deviceArg;
        SendStatus status = (SendStatus) statusArg;
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new StatusFailureTask(status,1));
        return Unit.INSTANCE;
    }
}
