/*
 * Click handler for the gender sheet's cancel text. It dismisses the sheet without calling
 * sexSelectedCallback.
 */
package profile.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** @noinspection ALL*/
public final class SexCancelClickListener extends Lambda implements Function1 {
    public final GenderDialog dialog;

    public SexCancelClickListener(GenderDialog genderDialog) {
        super(1);
        this.dialog = genderDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // No value is sent, so the caller's selection stays as it was.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
