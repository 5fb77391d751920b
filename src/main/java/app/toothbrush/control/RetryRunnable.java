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

/**
 * Runs on the UI thread after a parameter send and picks the next step. Action 0 is TB32, 1 is
 * TB92 and any other value is TC51. The activity must match that type, or the cast throws
 * ClassCastException.
 */
public final class RetryRunnable implements Runnable {
    public final int action;
    public final SendStatus status;
    public final int count;
    public final BaseMvvmActivity activity;
    public final String duration;

    /**
     * The argument order is status, count, activity, duration, and action last.
     */
    public RetryRunnable(SendStatus sendStatus, int i, BaseMvvmActivity baseMvvmActivity, String str, int i2) {
        this.action = i2;
        this.status = sendStatus;
        this.count = i;
        this.activity = baseMvvmActivity;
        this.duration = str;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                SendStatus sendStatus = this.status;
                int i = this.count;
                Tb32ControlActivity tb32ControlActivity = (Tb32ControlActivity) this.activity;
                String str = this.duration;
                Intrinsics.checkNotNullParameter(sendStatus, "$status");
                Intrinsics.checkNotNullParameter(tb32ControlActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$duration");
                SendStatus success = SendStatus.SUCCESS;
                if (sendStatus == success) {
                    // After a success, counts 0, 1 and 2 resend the same duration with count + 1.
                    // At 3 or more the device state is refreshed instead. Any failure ends the
                    // chain with the fail tip.
                    if (i < 3) {
                        Tb32ControlActivity.sendParamValue(tb32ControlActivity, i + 1, str);
                        return;
                    } else {
                        int flag = Tb32ControlActivity.INITIAL_FLAG;
                        tb32ControlActivity.refreshDeviceState();
                        return;
                    }
                } else {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
            case 1:
                SendStatus sendStatus2 = this.status;
                int i3 = this.count;
                Tb92ControlActivity tb92ControlActivity = (Tb92ControlActivity) this.activity;
                String str2 = this.duration;
                Intrinsics.checkNotNullParameter(sendStatus2, "$status");
                Intrinsics.checkNotNullParameter(tb92ControlActivity, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$duration");
                SendStatus success2 = SendStatus.SUCCESS;
                // TB92 follows the same rule as TB32. After a success at count 3 or more, it
                // queries the driver version.
                if (sendStatus2 != success2) {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                } else if (i3 < 3) {
                    Tb92ControlActivity.setParameter(tb92ControlActivity, i3 + 1, str2);
                    return;
                } else {
                    int flag2 = Tb92ControlActivity.INITIAL_FLAG;
                    tb92ControlActivity.queryDriverVersion();
                    return;
                }
            default:
                SendStatus sendStatus3 = this.status;
                int i5 = this.count;
                Tc51ControlActivity tc51ControlActivity = (Tc51ControlActivity) this.activity;
                String str3 = this.duration;
                Intrinsics.checkNotNullParameter(sendStatus3, "$status");
                Intrinsics.checkNotNullParameter(tc51ControlActivity, "this$0");
                Intrinsics.checkNotNullParameter(str3, "$duration");
                if (sendStatus3 == SendStatus.SUCCESS) {
                    // TC51 resends only while count is below 2, one step fewer than the others. It
                    // then re-adds the data listener for the current device, whose MAC may be
                    // null.
                    if (i5 < 2) {
                        Tc51ControlActivity.sendAgeSetting(tc51ControlActivity, i5 + 1, str3);
                        return;
                    } else {
                        Tc51ControlViewModel tc51ControlViewModel = (Tc51ControlViewModel) tc51ControlActivity.getViewModel();
                        DeviceDetails value = tc51ControlViewModel.currentDevice.getValue();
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
