/*
 * Dialog callback whose confirm and cancel both do nothing.
 */
package app.toothbrush.control3;

import app.dialog.DialogHelper;

public final class EmptyDialogCallback implements DialogHelper.ConfirmCallback {
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
