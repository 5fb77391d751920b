/*
 * Dismisses a loading dialog only when the dialog is set and showing and the context is not an
 * Activity that is already finishing; the caller assigns the dialog field after construction.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;

import ui.loading.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismisser {
    public final Context context;
    public LoadingDialog dialog;

    public DialogDismisser(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    public final void dismissSafely() {
        Context context = this.context;
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return;
        }
        LoadingDialog loadingDialog = this.dialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
