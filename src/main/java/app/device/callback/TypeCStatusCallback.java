/*
 * Completes the send started by TypeCSelectCallback. On SUCCESS it writes the sent charging mode
 * into the view model's ChargerState and posts a UiUpdateTask carrying that value to the UI
 * thread. Any other status shows the fail tip.
 */
package app.device.callback;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.pb.Pb51TypeCActivity;

import app.device.ChargerState;
import app.ble2.SendStatus;
import app.toast.TipToaster;
import app.device.callbacks.UiUpdateTask;
import com.zalberex.norvetix.R;
import com.blankj.utilcode.util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores the sent charging mode and refreshes the UI on success, otherwise shows a failure tip.
 */
public final class TypeCStatusCallback extends Lambda implements Function2 {
    public final Pb51TypeCActivity activity;
    /**
     * This is the charging mode that was sent, bound when TypeCSelectCallback built this callback.
     */
    public final int value;

    public TypeCStatusCallback(int value, Pb51TypeCActivity activity) {
        super(2);
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final Object invoke(final Object deviceArg, final Object statusArg) {
        final BleDevice device = (BleDevice) deviceArg;
        final SendStatus status = (SendStatus) statusArg;
        Intrinsics.checkNotNullParameter(status, "status");
        if (status == SendStatus.SUCCESS) {
            Pb51TypeCActivity activity = this.activity;
            ChargerState chargerState = activity.getViewModel().chargerLive.getValue();
            // Unlike the screen-setting callbacks, which skip a missing state, this one throws
            // when there is no ChargerState. TypeCSelectCallback checks for one before sending.
            Intrinsics.checkNotNull(chargerState);
            chargerState.setChargingMode(value);
            // The state is updated before the refresh is posted, so the UI task runs after the new
            // mode has been stored.
            activity.runOnUiThread(new UiUpdateTask(value, activity, 2));
        } else {
            // The fail tip is shown on the calling thread, not posted to the UI thread.
            TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
        }
        return Unit.INSTANCE;
    }
}
