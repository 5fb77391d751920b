/*
 * Confirm callback that calls startConnecting on the HD71 activity when confirmed. Cancel leaves
 * everything unchanged.
 */
package cyritro;

import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;

import app.dialog.DialogHelper;

public final class ReconnectDialogListener implements DialogHelper.ConfirmCallback {
    public final Hd71ControlsActivity activity;

    public ReconnectDialogListener(Hd71ControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.startConnecting();
    }

    @Override
    public final void onCancel() {}
}
