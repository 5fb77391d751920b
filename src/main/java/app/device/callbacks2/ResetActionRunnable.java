/*
 * Runnable for the MM61 control screen selected by an action type. Type 0 and any type other than
 * 1 call the activity's checkUpgradeStatus. Type 1 shows a red confirmation dialog with the
 * data-reset title and the factory-data-reset message. It passes a VmCommandCallback, so
 * confirming builds and sends the BLE command defined there, while cancelling does nothing.
 */
package app.device.callbacks2;

import app.dialog.DialogHelper;

import com.norvetix.main.device.mm.MM61ControlActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;

public final class ResetActionRunnable implements Runnable {
    public final int actionType;
    public final MM61ControlActivity activity;

    public ResetActionRunnable(int actionType, MM61ControlActivity activity) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0: {
                int resetTimeout = MM61ControlActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.checkUpgradeStatus();
                break;
            }
            case 1: {
                int connectionTimeout = MM61ControlActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                // Both texts are loaded from the activity's resources before the dialog is built,
                // and each is checked to be non-null.
                String title = activity.getString(R.string.data_reset_tip);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.data_reset_tip)");
                String message = activity.getString(R.string.factory_data_reset_tip);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.factory_data_reset_tip)");
                // Confirming the dialog leads to VmCommandCallback.onConfirm, which needs
                // updateResult to hold a LampState or it throws.
                dialogHelper.showRedConfirm(activity, title, message, new VmCommandCallback(activity));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int statusCheckTimeout = MM61ControlActivity.DEFAULT_FLAG;
                activity.checkUpgradeStatus();
                break;
            }
        }
    }
}
