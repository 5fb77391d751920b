/*
 * Reply handler for the mode-screen command sent through setByteCommand29. It always dismisses
 * loading first. On SUCCESS it calls queryMode to read the mode back from the device; on any other
 * status it shows the restore_failed tip. These calls are made directly, without runOnUiThread, so
 * they run on whichever thread invokes the callback.
 */
package app.tb92.callback;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb92.Tb92ModeActivity;
import com.zalberex.norvetix.R;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.toast.TipToaster;

public final class Tb92ModeConnectCallback extends Lambda implements Function2 {
    public final Tb92ModeActivity activity;
public Tb92ModeConnectCallback(Tb92ModeActivity tb92ModeActivity) {
        super(2);
        this.activity = tb92ModeActivity;
    }

@Override
    public final Object invoke(Object p1, Object p2) {
BleDevice device = (BleDevice) p1;
        SendStatus status = (SendStatus) p2;
        Intrinsics.checkNotNullParameter(status, "status");
        Tb92ModeActivity tb92ModeActivity = this.activity;
        tb92ModeActivity.dismissLoading();
        if (status == SendStatus.SUCCESS) {
            tb92ModeActivity.queryMode();
        } else {
            TipToaster tipToaster = TipToaster.INSTANCE;
            tipToaster.showTipRes(R.string.restore_failed);
        }
        return Unit.INSTANCE;

}
}
