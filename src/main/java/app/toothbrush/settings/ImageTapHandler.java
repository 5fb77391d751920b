/*
 * Click callback that dismisses the owning InfoSheetFragment and returns Unit. The ImageView
 * argument is only checked for null, and any other use of it is ignored.
 */
package app.toothbrush.settings;

import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ImageTapHandler extends Lambda implements Function1 {
    public final InfoSheetFragment owner;

    public ImageTapHandler(InfoSheetFragment infoSheetFragment) {
        super(1);
        this.owner = infoSheetFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((ImageView) p1, "it");
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}
