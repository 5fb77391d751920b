/*
 * An image click handler for a BrushPositionSheet that only checks its argument and returns Unit.
 * The stored sheet is not read by invoke.
 */
package app.toothbrush.settings;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoopImageClickListener extends Lambda implements Function1 {
    public final BrushPositionSheet owner;

    public NoopImageClickListener(BrushPositionSheet brushPositionSheet) {
        super(1);
        this.owner = brushPositionSheet;
    }

    // Clicks on this image do nothing.
    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for an argument that is not an ImageView, and the
        // null check throws for null; otherwise the call has no effect.
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        return Unit.INSTANCE;
    }
}
