/*
 * Click handler for the gender sheet's girl row. It sends "1" through sexSelectedCallback when one
 * is set, then dismisses the sheet.
 */
package profile.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** @noinspection ALL*/
public final class SexGirlClickListener extends Lambda implements Function1 {
    public final GenderDialog dialog;

    public SexGirlClickListener(GenderDialog genderDialog) {
        super(1);
        this.dialog = genderDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        GenderDialog genderDialog = this.dialog;
        Function1<? super String, Unit> function1 = genderDialog.sexSelectedCallback;
        if (function1 != null) {
            // "1" is this row's value; the boy and other rows send "0" and "2".
            function1.invoke("1");
        }
        // Dismiss comes after the callback, so a throwing callback leaves the sheet open.
        genderDialog.dismiss();
        return Unit.INSTANCE;
    }
}
