/*
 * Dialog callback that does nothing on either confirm or cancel.
 */
package app.toothbrush.control;

import app.dialog.DialogHelper;

public final class EmptyConfirmListener implements DialogHelper.ConfirmCallback {
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
    }
}
