/*
 * Continues a chain of parameter sends on one of three control screens after each BLE result. The
 * action field picks the screen: 0 for TB32, 1 for TB92, anything else for TC51. The stored
 * activity is cast to that screen's class, so action and activity must match or a
 * ClassCastException is thrown. On success it either sends again with the count raised by one or
 * runs the screen's final step; on failure it shows the fail tip and the chain stops.
 */
package app.toothbrush.control;

import app.base2.BaseMvvmActivity;
import app.ble2.SendStatus;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.viewmodel2.Tc51ControlViewModel;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;

public final class RetryRunnable implements Runnable {
    /**
     * Selects the branch in run; RetryLauncher always passes 0.
     */
    public final int action;
    public final SendStatus status;
    /**
     * Number of sends already done in the chain, compared with the branch's limit.
     */
    public final int count;
    public final BaseMvvmActivity activity;
    /**
     * Forwarded unchanged to each resend; a null value, like a null status, throws in every
     * branch.
     */
    public final String duration;

    public RetryRunnable(SendStatus status, int count, BaseMvvmActivity activity, String duration, int action) {
        this.action = action;
        this.status = status;
        this.count = count;
        this.activity = activity;
        this.duration = duration;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                SendStatus tb32Status = this.status;
                int tb32Count = this.count;
                Tb32ControlActivity tb32ControlActivity = (Tb32ControlActivity) this.activity;
                String tb32Duration = this.duration;
                Intrinsics.checkNotNullParameter(tb32Status, "$status");
                Intrinsics.checkNotNullParameter(tb32ControlActivity, "this$0");
                Intrinsics.checkNotNullParameter(tb32Duration, "$duration");
                if (tb32Status == SendStatus.SUCCESS) {
                    // With count 1 the next send carries 2, and with 2 it carries 3; once the
                    // count reaches 3 the chain ends by refreshing the device state.
                    if (tb32Count < 3) {
                        Tb32ControlActivity.sendParamValue(tb32ControlActivity, tb32Count + 1, tb32Duration);
                        return;
                    } else {
                        tb32ControlActivity.refreshDeviceState();
                        return;
                    }
                } else {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
            case 1:
                SendStatus tb92Status = this.status;
                int tb92Count = this.count;
                Tb92ControlActivity tb92ControlActivity = (Tb92ControlActivity) this.activity;
                String tb92Duration = this.duration;
                Intrinsics.checkNotNullParameter(tb92Status, "$status");
                Intrinsics.checkNotNullParameter(tb92ControlActivity, "this$0");
                Intrinsics.checkNotNullParameter(tb92Duration, "$duration");
                if (tb92Status != SendStatus.SUCCESS) {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                } else if (tb92Count < 3) {
                    Tb92ControlActivity.setParameter(tb92ControlActivity, tb92Count + 1, tb92Duration);
                    return;
                } else {
                    tb92ControlActivity.queryDriverVersion();
                    return;
                }
            default:
                SendStatus tc51Status = this.status;
                int tc51Count = this.count;
                Tc51ControlActivity tc51ControlActivity = (Tc51ControlActivity) this.activity;
                String tc51Duration = this.duration;
                Intrinsics.checkNotNullParameter(tc51Status, "$status");
                Intrinsics.checkNotNullParameter(tc51ControlActivity, "this$0");
                Intrinsics.checkNotNullParameter(tc51Duration, "$duration");
                if (tc51Status == SendStatus.SUCCESS) {
                    // TC51 stops one step earlier: counts 0 and 1 resend, and at 2 the chain ends
                    // by attaching the data listener.
                    if (tc51Count < 2) {
                        Tc51ControlActivity.sendAgeSetting(tc51ControlActivity, tc51Count + 1, tc51Duration);
                        return;
                    } else {
                        Tc51ControlViewModel tc51ControlViewModel = (Tc51ControlViewModel) tc51ControlActivity.getViewModel();
                        DeviceDetails value = tc51ControlViewModel.currentDevice.getValue();
                        // A missing current device passes a null MAC to addDataListener.
                        tc51ControlActivity.addDataListener(value != null ? value.getDeviceMac() : null);
                        return;
                    }
                } else {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
        }
    }
}
