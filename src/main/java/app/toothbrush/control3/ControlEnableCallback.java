/*
 * Confirm-dialog callback that, on confirm, checks the header power switch and then calls
 * queryPowerBank with 1. The disable callback instead passes 0 and leaves the switch as it is.
 * Cancelling does nothing.
 */
package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import app.binding2.TcControlBinding;
import app.dialog.DialogHelper;

public final class ControlEnableCallback implements DialogHelper.ConfirmCallback {
    public final Tc51ControlActivity activity;

    public ControlEnableCallback(Tc51ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        Tc51ControlActivity activity = this.activity;
        ((TcControlBinding) activity.getBinding()).includeHeader.powerSwitch.setChecked(true);
        Tc51ControlActivity.queryPowerBank(1, activity);
    }

    @Override
    public final void onCancel() {
    }
}
