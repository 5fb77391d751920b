/*
 * A confirm callback that does nothing on either button, for dialogs that need no follow-up.
 */
package com.norvetix.main.device.fl;

import app.dialog.DialogHelper;

public final class Fl71EmptyListener implements DialogHelper.ConfirmCallback {

    @Override
    public final void onConfirm() {

    }

    @Override
    public final void onCancel() {

    }

}
