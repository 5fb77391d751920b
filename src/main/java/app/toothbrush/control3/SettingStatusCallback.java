/*
 * Send-result callback for the base settings screen: SUCCESS refreshes the binding state, and any
 * other status shows the generic failure toast.
 */
package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51BaseSettingActivity;
import com.zalberex.norvetix.R;
import app.ble2.SendStatus;
import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingStatusCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Tc51BaseSettingActivity $this_run;

    public SettingStatusCallback(Tc51BaseSettingActivity tc51BaseSettingActivity) {
        super(2);
        this.$this_run = tc51BaseSettingActivity;
    }

    @Override
    public final Unit invoke(BleDevice bleDevice, SendStatus sendStatus) {
        invoke2(bleDevice, sendStatus);
        return Unit.INSTANCE;
    }

    public final void invoke2(BleDevice bleDevice, SendStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Neither branch is posted with runOnUiThread, so both run on whichever thread invokes the
        // callback.
        if (status == SendStatus.SUCCESS) {
            this.$this_run.refreshBindingState();
        } else {
            TipToaster.INSTANCE.showTipText(this.$this_run.getString(R.string.fail));
        }
    }
}
