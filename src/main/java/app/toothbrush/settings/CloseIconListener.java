/*
 * Click callback on an ImageView that dismisses the OverpressureDialogFragment given to its
 * constructor. The view is only checked for null, and it returns Unit so it can serve as a
 * one-argument Kotlin function.
 */
package app.toothbrush.settings;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseIconListener extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final OverpressureDialogFragment owner;

    public CloseIconListener(OverpressureDialogFragment overpressureDialogFragment) {
        // Arity one matches the single ImageView argument of Function1.
        super(1);
        this.owner = overpressureDialogFragment;
    }

    @Override
    public Unit invoke(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "it");
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}
