/*
 * Click handler for the nickname dialog's confirm text. It passes the edit field's current text to
 * nameConfirmedCallback and then dismisses the dialog.
 */
package profile.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** @noinspection ALL*/
public final class NicknameConfirmClickListener extends Lambda implements Function1 {
    public final NicknameDialog dialog;

    public NicknameConfirmClickListener(NicknameDialog nicknameDialog) {
        super(1);
        this.dialog = nicknameDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        NicknameDialog nicknameDialog = this.dialog;
        Function1<? super String, Unit> function1 = nicknameDialog.nameConfirmedCallback;
        if (function1 != null) {
            // The text is read at the moment of the click. By then the input filters and
            // NicknameTextWatcher have already shaped it to at most 20 letters, digits or CJK
            // characters.
            function1.invoke(nicknameDialog.binding.nameEdit.getText().toString());
        }
        // Dismiss comes last, so a callback that throws leaves the dialog open.
        nicknameDialog.dismiss();
        return Unit.INSTANCE;
    }
}
