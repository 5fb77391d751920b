/*
 * Click handler for the photo picker's cancel text. BackKeyListener also reaches it through
 * performClick. It runs cancelCallback when set and then dismisses the picker.
 */
package profile.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** @noinspection ALL*/
public final class PhotoPickerCancelClickListener extends Lambda implements Function1 {
    public final PhotoPickerDialog dialog;

    public PhotoPickerCancelClickListener(PhotoPickerDialog photoPickerDialog) {
        super(1);
        this.dialog = photoPickerDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        PhotoPickerDialog photoPickerDialog = this.dialog;
        // Both a tapped cancel and a released back key arrive here, so cancelCallback covers both
        // ways of backing out.
        Function0<Unit> function0 = photoPickerDialog.cancelCallback;
        if (function0 != null) {
            function0.invoke();
        }
        // Dismiss follows the callback; if the callback throws, the picker stays open.
        photoPickerDialog.dismiss();
        return Unit.INSTANCE;
    }
}
