package app.device.callback;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.pb.Pb51TypeCActivity;

import app.device.TypeCPortState;
import app.ble2.SendStatus;
import app.toast.TipToaster;
import app.tasks.UiCallbackTask;
import com.zalberex.norvetix.R;
import com.blankj.utilcode.util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores the sent port mode for the current port and refreshes the UI on success,
 * otherwise shows a failure tip.
 */
public final class TypeCModeCallback extends Lambda implements Function2 {
    public final Pb51TypeCActivity activity;
    public final int value;

    public TypeCModeCallback(int value, Pb51TypeCActivity activity) {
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
            // The port is read from the activity when the status arrives, not taken from the sent
            // frame. 0 selects port 1 and any other value selects port 2.
            int typeCMode = activity.typeCMode;
            if (typeCMode == 0) {
                TypeCPortState portState = activity.getViewModel().typeCInfo.getValue();
                if (portState != null) {
                    portState.setTypeC1PortMode(value);
                }
            } else {
                TypeCPortState portState = activity.getViewModel().typeCInfo.getValue();
                if (portState != null) {
                    portState.setTypeC2PortMode(value);
                }
            }

            // The UI refresh gets the port state after the mode is stored. Like the store above,
            // it skips a missing port state.
            TypeCPortState portState = activity.getViewModel().typeCInfo.getValue();
            if (portState != null) {
                activity.runOnUiThread(new UiCallbackTask(activity, 19, portState));
            }
        } else {
            // Any status other than SUCCESS shows the fail tip and leaves the port state
            // unchanged.
            TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
        }
        return Unit.INSTANCE;
    }
}
