/*
 * Click handler for an image in ModeSettingsSheet that passes the sheet's current mode to
 * onTabSelected and does nothing when no callback is set.
 */
package app.toothbrush.settings;

import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ModeImageClickListener extends Lambda implements Function1 {
    public final ModeSettingsSheet owner;

    public ModeImageClickListener(ModeSettingsSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast validates the argument's type; the clicked view is otherwise ignored.
        Intrinsics.checkNotNullParameter((ImageView) p1, "it");
        Function1 listener = this.owner.onTabSelected;
        if (listener != null) {
            listener.invoke(this.owner.mode);
        }

        return Unit.INSTANCE;
    }
}
