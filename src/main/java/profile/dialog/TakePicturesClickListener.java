/*
 * Click handler for the photo picker's take-pictures row. It runs takePicturesCallback when one is
 * set and then dismisses the picker.
 */
package profile.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** @noinspection ALL*/
public final class TakePicturesClickListener extends Lambda implements Function1 {
    public final PhotoPickerDialog dialog;

    public TakePicturesClickListener(PhotoPickerDialog photoPickerDialog) {
        super(1);
        this.dialog = photoPickerDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        PhotoPickerDialog photoPickerDialog = this.dialog;
        // The field is read at click time, so a callback set after construction is used. With no
        // callback, the tap only closes the picker.
        Function0<Unit> function0 = photoPickerDialog.takePicturesCallback;
        if (function0 != null) {
            function0.invoke();
        }
        // The callback runs before dismiss, so it starts while the picker is still shown; a
        // throwing callback leaves it open.
        photoPickerDialog.dismiss();
        return Unit.INSTANCE;
    }
}
