/*
 * Confirm-dialog callback that, on confirm, calls the activity's static queryPowerBank with 0 and
 * the activity. Cancelling does nothing.
 */
package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import app.dialog.DialogHelper;

public final class ControlDisableCallback implements DialogHelper.ConfirmCallback {
    public final Tc51ControlActivity activity;

    public ControlDisableCallback(Tc51ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        Tc51ControlActivity.queryPowerBank(0, this.activity);
    }

    @Override
    public final void onCancel() {
    }
}
