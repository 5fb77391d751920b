/*
 * Confirm-dialog callback that forwards a confirm press to the activity's onDialogConfirm, while
 * cancel runs no code.
 */
package app.control.ui;

import app.dialog.DialogHelper;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;

/**
 * 对话框回调：确认时交由页面处理，取消时不做处理
 */
public final class UpgradeDialogCallback implements DialogHelper.ConfirmCallback {
    public final Hd51ControlsActivity activity;

    public UpgradeDialogCallback(Hd51ControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        int constPlaceholder = Hd51ControlsActivity.DEFAULT_INDEX;
        // All confirm handling lives in the activity, and this class holds no state beyond the
        // activity reference.
        activity.onDialogConfirm();
    }

    @Override
    public void onCancel() {
    }
}
