/*
 * Send-result callback for the TB92 mode screen. It dismisses loading for every status and shows
 * the fail text only when the status is not SUCCESS; success needs nothing further here. These
 * calls run on the invoking thread, with no runOnUiThread hop, and the device argument is ignored.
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

public final class Tb92ModeStatusCallback extends Lambda implements Function2 {
    public final Tb92ModeActivity activity;
public Tb92ModeStatusCallback(Tb92ModeActivity tb92ModeActivity) {
        super(2);
        this.activity = tb92ModeActivity;
    }

@Override
    public final Object invoke(Object p1, Object p2) {
BleDevice device = (BleDevice) p1;
        SendStatus it = (SendStatus) p2;
        Intrinsics.checkNotNullParameter(it, "status");
        Tb92ModeActivity tb92ModeActivity = this.activity;
        tb92ModeActivity.dismissLoading();
        if (it != SendStatus.SUCCESS) {
            TipToaster tipToaster = TipToaster.INSTANCE;
            tipToaster.showTipText(tb92ModeActivity.getString(R.string.fail));
        }
        return Unit.INSTANCE;

}
}
