/*
 * Closes the loading indicator when a mode-parameter send reports back, and shows the generic fail
 * tip for any status other than SUCCESS. Success needs no further step here.
 */
package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import app.toast.TipToaster;
import kotlin.Unit;
import com.zalberex.norvetix.R;

public final class ModeParamsStatusHandler extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Tc51ModeParamsActivity activity;

    public ModeParamsStatusHandler(Tc51ModeParamsActivity tc51ModeParamsActivity) {
        super(2);
        this.activity = tc51ModeParamsActivity;
    }

    @Override // app.functions.Function2
    public Unit invoke(BleDevice bleDevice, SendStatus sendStatus) {
        onSendResult(bleDevice, sendStatus);
        return Unit.INSTANCE;
    }

    public final void onSendResult(BleDevice bleDevice, SendStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Loading is dismissed before the status is checked, so it closes on failure as well as on
        // success.
        this.activity.dismissLoading();
        if (status != SendStatus.SUCCESS) {
            // The fail text is resolved from the activity's resources at the moment the result
            // arrives.
            TipToaster.INSTANCE.showTipText(this.activity.getString(R.string.fail));
        }
    }
}
