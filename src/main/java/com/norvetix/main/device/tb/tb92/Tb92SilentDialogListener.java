/*
 * Dialog callback with empty confirm and cancel handlers, so it performs no action.
 */
package com.norvetix.main.device.tb.tb92;

import app.dialog.DialogHelper;

public final class Tb92SilentDialogListener implements DialogHelper.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }
}
