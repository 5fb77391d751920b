/*
 * Two-argument callback for a send result that runs a DeviceUpdateTask on the activity's UI
 * thread, built from the status, step 6 and the activity itself.
 */
package app.device.fl71;

import android.app.Activity;

import app.ble2.DeviceUpdateTask;
import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.fl.Fl71ControlActivity;

public final class FlControlActivityPost extends Lambda implements Function2 {
    public final Fl71ControlActivity activity;
    public FlControlActivityPost(Fl71ControlActivity activity){
        super(2);
        this.activity=activity;
    }
    /**
     * Both arguments arrive as Object, so a caller that passes anything other than a BleDevice and
     * a SendStatus gets a ClassCastException, and a null status makes the null check throw.
     */
    @Override public final Object invoke(Object deviceArg, Object statusArg) {
        BleDevice bleDevice = (BleDevice) deviceArg;
        SendStatus status = (SendStatus) statusArg;
        Intrinsics.checkNotNullParameter(status,"status");
        Activity navigateEvent = this.activity;
        navigateEvent.runOnUiThread(new DeviceUpdateTask(status,6,navigateEvent));
        return Unit.INSTANCE;
    }
}
