/*
 * Confirm-dialog callback that moves the control screen's tab layout to its first item, index 0,
 * passing true for both flags. Cancelling leaves the tabs unchanged.
 */
package app.toothbrush.control3;

import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import app.binding2.TcControlBinding;
import app.dialog.DialogHelper;

public final class ControlConfirmCallback implements DialogHelper.ConfirmCallback {
    public final Tc51ControlActivity activity;

    public ControlConfirmCallback(Tc51ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        Tc51ControlActivity activity = this.activity;
        ((TcControlBinding) activity.getBinding()).tabLayout.setCurrentItem(0, true, true);
    }

    @Override
    public final void onCancel() {
    }
}
