package app.toothbrush.settings;

import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Close icon of the ModeSettingsSheet: dismisses the sheet. No settings or callbacks are
 * touched.
 */
public final class ModeSettingsCloseListener extends Lambda implements Function1 {
    public final ModeSettingsSheet owner;

    public ModeSettingsCloseListener(ModeSettingsSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        Intrinsics.checkNotNullParameter((ImageView) p, "it");
        owner.dismiss();
        return Unit.INSTANCE;
    }
}
