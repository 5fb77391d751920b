/*
 * Completes a send of an on/off state from the wireless page. On SUCCESS it posts a UiStateTask
 * carrying the sent boolean to the activity's UI thread, and on any other status it shows the fail
 * tip. It writes no model state itself; any update happens inside the posted task.
 */
package app.device.callback;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.pb.Pb51WirelessActivity;

import app.ble2.SendStatus;
import app.toast.TipToaster;
import app.device.callbacks.UiStateTask;
import com.zalberex.norvetix.R;
import com.blankj.utilcode.util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Updates the UI with the sent state on success, otherwise shows a failure tip.
 */
public final class WirelessStatusCallback extends Lambda implements Function2 {
    public final Pb51WirelessActivity activity;
    /**
     * This is the state that was sent, passed to the UI task only once the device reports SUCCESS.
     */
    public final boolean enabled;

    public WirelessStatusCallback(final Pb51WirelessActivity activity, final boolean enabled) {
        super(2);
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object deviceArg, final Object statusArg) {
        final BleDevice device = (BleDevice) deviceArg;
        final SendStatus status = (SendStatus) statusArg;
        Intrinsics.checkNotNullParameter(status, "status");
        if (status == SendStatus.SUCCESS) {
            final boolean enabled = this.enabled;
            Pb51WirelessActivity activity = this.activity;
            // The UI work is posted to the UI thread because invoke may be called on another
            // thread.
            activity.runOnUiThread(new UiStateTask(activity, 2, enabled));
        } else {
            // The failure tip is shown on the calling thread, not posted.
            TipToaster.INSTANCE.showTipText(StringUtils.getString(R.string.fail));
        }
        return Unit.INSTANCE;
    }
}
