/*
 * Receives the result of the duration command sent by ModeDurationSelectListener, using the same
 * computed index. On SUCCESS it asks the activity to send the mode command for that index with
 * true, then posts PostedStep with 21 and the activity to the UI thread. Any other status shows
 * the fail tip.
 */
package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;

import androidx.activity.PostedStep;
import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import app.toast.TipToaster;
import kotlin.Unit;
import com.zalberex.norvetix.R;

public final class ModeParamsSwitchHandler extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Tc51ModeParamsActivity activity;
    /**
     * Offset plus duration position, as computed by ModeDurationSelectListener.
     */
    public final int $index;

    public ModeParamsSwitchHandler(Tc51ModeParamsActivity tc51ModeParamsActivity, int i) {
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
        Tc51ModeParamsActivity tc51ModeParamsActivity = this.activity;
        // On success, updateModeParams runs on the callback's own thread before PostedStep is posted to
        // the UI thread. Any other status only shows the generic fail text.
        if (status == SendStatus.SUCCESS) {
            tc51ModeParamsActivity.sendModeCommand(this.$index, true);
            // This is posted only after sendModeCommand has returned, so the UI step is queued
            // behind that call.
            tc51ModeParamsActivity.runOnUiThread(new PostedStep(21, tc51ModeParamsActivity));
        } else {
            TipToaster.INSTANCE.showTipText(tc51ModeParamsActivity.getString(R.string.fail));
        }
    }
}
