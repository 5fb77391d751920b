/*
 * Click handler for the logout sheet's cancel text. It only dismisses the sheet, so resultCallback
 * never fires on this path.
 */
package profile.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** @noinspection ALL*/
public final class LogoutCancelClickListener extends Lambda implements Function1 {
    public final LogoutDialog dialog;

    public LogoutCancelClickListener(LogoutDialog logoutDialog) {
        super(1);
        this.dialog = logoutDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null or non-View click argument throws here, before dismiss runs.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
