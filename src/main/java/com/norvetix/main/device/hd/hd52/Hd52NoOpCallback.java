/*
 * Dialog callback in which both onConfirm and onCancel are empty, so neither button triggers any
 * action here.
 */
package com.norvetix.main.device.hd.hd52;

import app.dialog.DialogHelper;

public final class Hd52NoOpCallback implements DialogHelper.ConfirmCallback {
    public Hd52NoOpCallback() {
    }

    @Override // app.dialog.DialogHelper.ConfirmCallback
    public final void onConfirm() {
    }

    @Override // app.dialog.DialogHelper.ConfirmCallback
    public final void onCancel() {
    }
}
