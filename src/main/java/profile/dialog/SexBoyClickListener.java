/*
 * Click handler for the gender sheet's boy row. It sends "0" through sexSelectedCallback when one
 * is set, then dismisses the sheet.
 */
package profile.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** @noinspection ALL*/
public final class SexBoyClickListener extends Lambda implements Function1 {
    public final GenderDialog dialog;

    public SexBoyClickListener(GenderDialog genderDialog) {
        super(1);
        this.dialog = genderDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        GenderDialog genderDialog = this.dialog;
        Function1<? super String, Unit> function1 = genderDialog.sexSelectedCallback;
        if (function1 != null) {
            // "0" is this row's value; the girl and other rows send "1" and "2".
            function1.invoke("0");
        }
        // Dismiss runs even when no callback is set, and after it when one is.
        genderDialog.dismiss();
        return Unit.INSTANCE;
    }
}
