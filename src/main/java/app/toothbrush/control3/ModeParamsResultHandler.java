/*
 * Handles the result of a mode-parameter send for the params activity. On SUCCESS it posts a
 * ControlUiUpdateTask with the stored index and the fixed value 8 to the UI thread and then calls
 * refreshUi. Any other status shows the generic fail tip.
 */
package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.device.callbacks4.ControlUiUpdateTask;
import kotlin.jvm.functions.Function2;
import app.toast.TipToaster;
import kotlin.Unit;
import com.zalberex.norvetix.R;

public final class ModeParamsResultHandler extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Tc51ModeParamsActivity activity;
    /**
     * Index that was sent; it is passed on to the UI task on success.
     */
    public final int $index;

    public ModeParamsResultHandler(Tc51ModeParamsActivity tc51ModeParamsActivity, int i) {
        super(2);
        this.activity = tc51ModeParamsActivity;
        this.$index = i;
    }

    @Override // app.functions.Function2
    public Unit invoke(BleDevice bleDevice, SendStatus sendStatus) {
        onSendResult(bleDevice, sendStatus);
        return Unit.INSTANCE;
    }

    public final void onSendResult(BleDevice bleDevice, SendStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        if (status == SendStatus.SUCCESS) {
            this.activity.runOnUiThread(new ControlUiUpdateTask(this.activity, this.$index, 8));
            // refreshUi is called at once on the callback's thread and does not wait for the
            // posted task, so it may run before that task does.
            Tc51ModeParamsActivity.refreshUi(this.activity);
        } else {
            TipToaster.showTipInternal(TipToaster.INSTANCE, this.activity.getString(R.string.fail));
        }
    }
}
