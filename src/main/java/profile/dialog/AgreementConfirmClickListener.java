/*
 * Click handler for the agreement dialog's confirm text. It runs the dialog's confirmCallback when
 * one is set, then dismisses the dialog.
 */
package profile.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/** @noinspection ALL*/
public final class AgreementConfirmClickListener extends Lambda implements Function1 {
    public final AgreementDialog dialog;

    public AgreementConfirmClickListener(AgreementDialog agreementDialog) {
        super(1);
        this.dialog = agreementDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        AgreementDialog agreementDialog = this.dialog;
        // The field is read at click time, so a callback assigned after the dialog was built still
        // runs; a null callback just skips to dismiss.
        Function0<Unit> function0 = agreementDialog.confirmCallback;
        if (function0 != null) {
            function0.invoke();
        }
        // Dismiss comes after the callback, so the callback runs while the dialog is still
        // showing; if the callback throws, dismiss is never reached and the dialog stays open.
        agreementDialog.dismiss();
        return Unit.INSTANCE;
    }
}
