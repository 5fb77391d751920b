package app.tasks;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;

import app.ble2.SendStatus;
import app.toast.TipToaster;
import app.toothbrush.control3.ControlUiTask;

/**
 * The result of setting the TC51 base's power-bank mode, on the UI thread: on SUCCESS the screen
 * shows the mode that was sent (ControlUiTask with the mode: 1 on, else the switch unchecked and
 * off); any other status shows the fail tip and leaves the screen as it is. kind is the caller's
 * task number (2).
 */
public final class StatusUiTask implements Runnable {
    public final SendStatus status;
    public final Tc51ControlActivity activity;
    public final int mode;
    public final int kind;

    public StatusUiTask(SendStatus status, Tc51ControlActivity activity, int mode, int kind) {
        this.status = status;
        this.activity = activity;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.status == SendStatus.SUCCESS) {
            new ControlUiTask(this.mode, this.activity).run();
        } else {
            TipToaster.INSTANCE.showTipText(this.activity.getString(R.string.fail));
        }
    }
}
