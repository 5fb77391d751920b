/*
 * Two-argument send callback for the night light screen that posts a StatusToastRunnable with step
 * 2 to the activity's UI thread.
 */
package app.device.fl71;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.fl.Fl71NightLightActivity;

//Night light status handle
public final class NightLightStatusPost extends Lambda implements Function2 {
    public final Fl71NightLightActivity activity;
    public NightLightStatusPost(Fl71NightLightActivity activity){
        super(2);
        this.activity=activity;
    }

    /**
     * The step value selects the behaviour inside StatusToastRunnable; this class passes 2 where
     * FlControlDeliverPost passes 1, and a null status throws before anything is posted.
     */
    @Override public final Object invoke(Object deviceArg, Object statusArg) {
        BleDevice device = (BleDevice) deviceArg;
        SendStatus status = (SendStatus) statusArg;
        Intrinsics.checkNotNullParameter(status, "status");
        this.activity.runOnUiThread(new StatusToastRunnable(status,2));
        return Unit.INSTANCE;
    }
}
