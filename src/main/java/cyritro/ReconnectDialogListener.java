package cyritro;

import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;

import dialog.DialogUtil;

/**
 * Confirm calls the activity's reconnect. Cancel does nothing.
 */
public final class ReconnectDialogListener implements DialogUtil.OnDialogListener {
    public final Hd71ControlsActivity activity;

    public ReconnectDialogListener(Hd71ControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.reconnect();
    }

    @Override
    public final void onCancel() {}
}
