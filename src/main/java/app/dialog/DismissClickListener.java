/*
 * A click listener that calls the given callback's onConfirm when the callback is non-null, then
 * dismisses the dialog. This is the same order DialogHelper.confirm uses.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final DialogHelper.ConfirmCallback listener;
    public final Dialog dialog;

    public DismissClickListener(DialogHelper.ConfirmCallback listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        DialogHelper.ConfirmCallback callback = this.listener;
        // A null listener just dismisses. If onConfirm throws, the dialog stays open.
        if (callback != null) {
            callback.onConfirm();
        }

        dialog.dismiss();
    }
}
