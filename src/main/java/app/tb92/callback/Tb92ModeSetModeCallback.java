/*
 * Send-result callback for setting a mode on the TB92 mode screen. On SUCCESS it posts a
 * DeviceUiRunnable with the activity, the mode and kind 5 to the UI thread, then calls
 * Tb92ModeActivity.refreshModeOnUi directly with the same mode. Any other status shows the fail
 * text. The device argument is ignored.
 */
package app.tb92.callback;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb92.Tb92ModeActivity;
import com.zalberex.norvetix.R;

import app.ble2.SendStatus;
import app.device.fl71.DeviceUiRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.toast.TipToaster;

public final class Tb92ModeSetModeCallback extends Lambda implements Function2 {
    public final Tb92ModeActivity activity;
    public final int mode;

@Override
    public final Object invoke(Object p1, Object p2) {
BleDevice device = (BleDevice) p1;
        SendStatus status = (SendStatus) p2;
        Intrinsics.checkNotNullParameter(status, "status");
        if (status == SendStatus.SUCCESS) {
            Tb92ModeActivity tb92ModeActivity = this.activity;
            // The runnable is only queued, so refreshModeOnUi on the next line can run before it
            // does.
            tb92ModeActivity.runOnUiThread(new DeviceUiRunnable(tb92ModeActivity, this.mode, 5));
            Tb92ModeActivity.refreshModeOnUi(this.activity, this.mode);
        } else {
            TipToaster tipToaster = TipToaster.INSTANCE;
            tipToaster.showTipText(this.activity.getString(R.string.fail));
        }
        return Unit.INSTANCE;

}
/**
 * mode is the value the command sent, reused for both UI updates on success.
 */
public Tb92ModeSetModeCallback(Tb92ModeActivity activity, int mode) {
        super(2);
        this.activity = activity;
        this.mode = mode;
    }

}
