/*
 * Send-result callback for the control screen that stays silent on SUCCESS and shows the generic
 * failure toast for every other status.
 */
package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;
import app.ble2.SendStatus;
import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ControlStatusToastCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Tc51ControlActivity $this_run;

    public ControlStatusToastCallback(Tc51ControlActivity tc51ControlActivity) {
        super(2);
        this.$this_run = tc51ControlActivity;
    }

    @Override
    public final Unit invoke(BleDevice bleDevice, SendStatus sendStatus) {
        invoke2(bleDevice, sendStatus);
        return Unit.INSTANCE;
    }

    public final void invoke2(BleDevice bleDevice, SendStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // The device argument is never read. The toast is shown from the calling thread without a
        // runOnUiThread post, and success triggers no refresh.
        if (status != SendStatus.SUCCESS) {
            TipToaster.INSTANCE.showTipText(this.$this_run.getString(R.string.fail));
        }
    }
}
