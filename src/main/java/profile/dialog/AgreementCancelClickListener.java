/*
 * Click handler for the agreement dialog's cancel text. It closes the dialog without calling any
 * of the dialog's callbacks, so declining never runs confirmCallback.
 */
package profile.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** @noinspection ALL*/
public final class AgreementCancelClickListener extends Lambda implements Function1 {
    public final AgreementDialog dialog;

    public AgreementCancelClickListener(AgreementDialog agreementDialog) {
        super(1);
        this.dialog = agreementDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The click argument must be a non-null View; a null or non-View argument throws here,
        // before dismiss is reached.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
