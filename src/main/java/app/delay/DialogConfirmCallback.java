package app.delay;

import app.dialog.DialogHelper;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;

/**
 * The HD71 wind-speed tip's button ("I know"): the tip is only read, so confirm and cancel just
 * close it (app/control/ui/WindSpeedTask shows it when the speed gear changes).
 */
public final class DialogConfirmCallback implements DialogHelper.ConfirmCallback {
    public final Hd71ControlsActivity activity;

    public DialogConfirmCallback(Hd71ControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }
}
