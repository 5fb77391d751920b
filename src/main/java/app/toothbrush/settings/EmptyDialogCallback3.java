/*
 * Confirm callback that ignores both confirm and cancel, for purely informational dialogs.
 */
package app.toothbrush.settings;

import app.dialog.DialogHelper;

public final class EmptyDialogCallback3 implements DialogHelper.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }
}
