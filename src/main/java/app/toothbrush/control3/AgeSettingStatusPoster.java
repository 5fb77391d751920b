/*
 * Two-argument callback that takes a BLE send result and posts a RetryRunnable on the control
 * activity's UI thread. The runnable is built from the status, the work type index and the tip
 * text captured at construction.
 */
package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import app.ble2.SendStatus;
import app.toothbrush.control.RetryRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AgeSettingStatusPoster extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    /**
     * These captured values are fixed at construction and reused on every invocation.
     */
    public final Tc51ControlActivity $this_run;
    public final int $workTypeIndex;
    public final String $workTip;

    public AgeSettingStatusPoster(Tc51ControlActivity tc51ControlActivity, int i, String str) {
        super(2);
        this.$this_run = tc51ControlActivity;
        this.$workTypeIndex = i;
        this.$workTip = str;
    }

    @Override
    public final Unit invoke(BleDevice bleDevice, SendStatus sendStatus) {
        // invoke returns Unit so the class can serve as a Kotlin Function2; the work itself is
        // done in invoke2.
        invoke2(bleDevice, sendStatus);
        return Unit.INSTANCE;
    }

    public final void invoke2(BleDevice bleDevice, SendStatus status) {
        // A null status throws here, before anything is posted.
        Intrinsics.checkNotNullParameter(status, "status");
        this.$this_run.runOnUiThread(new RetryRunnable(status, this.$workTypeIndex, this.$this_run, this.$workTip, 2));
    }
}
