/*
 * A confirm callback whose cancel and confirm handlers both do nothing, for dialogs that need no
 * follow-up.
 */
package app.toothbrush.settings;

import app.dialog.DialogHelper;

public final class EmptyDialogCallback implements DialogHelper.ConfirmCallback {
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
