/*
 * Confirm handler for a dialog. Confirming asks the activity to send the child lock as enabled,
 * and cancelling does nothing.
 */
package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import app.dialog.DialogHelper;

public final class DialogConfirmCallback implements DialogHelper.ConfirmCallback {
    public final Tc51ControlActivity activity;

    public DialogConfirmCallback(Tc51ControlActivity tc51ControlActivity) {
        this.activity = tc51ControlActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        Tc51ControlActivity.sendChildLock(this.activity, true);
    }
}
