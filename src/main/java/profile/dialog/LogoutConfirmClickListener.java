/*
 * Click handler for the logout row. It reports the choice through the dialog's resultCallback and
 * then dismisses the sheet.
 */
package profile.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** @noinspection ALL*/
public final class LogoutConfirmClickListener extends Lambda implements Function1 {
    public final LogoutDialog dialog;

    public LogoutConfirmClickListener(LogoutDialog logoutDialog) {
        super(1);
        this.dialog = logoutDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        LogoutDialog logoutDialog = this.dialog;
        Function1<? super String, Unit> resultCallback = logoutDialog.resultCallback;
        if (resultCallback != null) {
            // "out" is the one value this listener ever sends; with no callback set, the tap only
            // dismisses.
            resultCallback.invoke("out");
        }
        // Dismiss follows the callback, so if the callback throws, the sheet stays open.
        logoutDialog.dismiss();
        return Unit.INSTANCE;
    }
}
