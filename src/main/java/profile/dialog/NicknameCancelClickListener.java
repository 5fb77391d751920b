/*
 * Click handler for the nickname dialog's cancel text. It dismisses the dialog and discards
 * whatever was typed, so nameConfirmedCallback is not called.
 */
package profile.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** @noinspection ALL*/
public final class NicknameCancelClickListener extends Lambda implements Function1 {
    public final NicknameDialog dialog;

    public NicknameCancelClickListener(NicknameDialog nicknameDialog) {
        super(1);
        this.dialog = nicknameDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null or non-View click argument throws here, before dismiss runs.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
