/*
 * Runs on the TB32 screen's UI thread after a send finishes. A failed send shows the fail tip, and
 * a successful one with the connected flag false may send a mode command. A successful send with
 * the flag true does nothing further.
 */
package app.toothbrush.control;

import app.ble2.SendStatus;
import app.device.BrushSettings;
import app.tb32.firmware.Tb32ControlViewModel;
import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;

public final class StatusCheckRunnable implements Runnable {
    public final Tb32ControlActivity activity;
    public final boolean connected;
    public final SendStatus status;

    public StatusCheckRunnable(SendStatus sendStatus, boolean connected, Tb32ControlActivity tb32ControlActivity) {
        this.status = sendStatus;
        this.connected = connected;
        this.activity = tb32ControlActivity;
    }

    @Override
    public final void run() {
        SendStatus sendStatus = this.status;
        boolean connected = this.connected;
        Tb32ControlActivity tb32ControlActivity = this.activity;
        Intrinsics.checkNotNullParameter(sendStatus, "$status");
        Intrinsics.checkNotNullParameter(tb32ControlActivity, "this$0");
        // Starts true and is cleared unless the stored device state exists and reports mode 3, so
        // a null state never triggers the command.
        boolean shouldSendMode = true;
        if (sendStatus != SendStatus.SUCCESS) {
            TipToaster.INSTANCE.showTipText(StringUtils.getString(R.string.fail));
        } else if (!connected) {
            BrushSettings value = ((Tb32ControlViewModel) tb32ControlActivity.getViewModel()).deviceStateLiveData.getValue();
            if (value == null || value.getMode() != 3) {
                shouldSendMode = false;
            }
            if (shouldSendMode) {
                // Passes 2 to sendModeCommand only in the case above: success, flag false and
                // current mode 3.
                Tb32ControlActivity.sendModeCommand(2, tb32ControlActivity);
            }
        }
    }
}
