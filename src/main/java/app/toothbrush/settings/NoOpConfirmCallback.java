/*
 * Confirm callback whose confirm and cancel both do nothing, for dialogs that only inform.
 */
package app.toothbrush.settings;

import app.dialog.DialogHelper;

public final class NoOpConfirmCallback implements DialogHelper.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }
}
