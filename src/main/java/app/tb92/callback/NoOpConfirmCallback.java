/*
 * Confirm-dialog callback whose confirm and cancel handlers both do nothing.
 */
package app.tb92.callback;

import app.dialog.DialogHelper;

public final class NoOpConfirmCallback implements DialogHelper.ConfirmCallback {
    @Override
public final void onConfirm() {
    }

    @Override
public final void onCancel() {
    }

}
