/*
 * Click handler for an image in BrushSettingsSheet that hands the sheet's current mode to its
 * onModeSelected callback and does nothing when no callback is registered.
 */
package app.toothbrush.settings;

import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class BrushModeIconClickListener extends Lambda implements Function1 {
    public final BrushSettingsSheet owner;

    public BrushModeIconClickListener(BrushSettingsSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        // The cast only checks the argument type; the view itself is not used.
        Intrinsics.checkNotNullParameter((ImageView) p, "it");
        Function1 listener = this.owner.onModeSelected;
        if (listener != null) {
            listener.invoke(this.owner.mode);
        }

        return Unit.INSTANCE;
    }
}
