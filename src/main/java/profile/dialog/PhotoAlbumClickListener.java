/*
 * Click handler for the photo picker's album row. It runs photoAlbumCallback when one is set and
 * then dismisses the picker.
 */
package profile.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoAlbumClickListener extends Lambda implements Function1 {
    public final PhotoPickerDialog dialog;

    public PhotoAlbumClickListener(PhotoPickerDialog photoPickerDialog) {
        super(1);
        this.dialog = photoPickerDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        PhotoPickerDialog photoPickerDialog = this.dialog;
        // The field is read at click time, so a callback assigned after construction is used; a
        // null callback just dismisses.
        Function0<Unit> function0 = photoPickerDialog.photoAlbumCallback;
        if (function0 != null) {
            function0.invoke();
        }
        // The callback runs before dismiss, so it starts while the picker is still on screen.
        photoPickerDialog.dismiss();
        return Unit.INSTANCE;
    }
}
