package app.toothbrush.settings;

import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * An image click that only calls showModeHelp on the owning sheet. No settings or callbacks are
 * touched.
 */
public final class ModeHelpClickListener2 extends Lambda implements Function1 {
    public final ModeSettingsSheet owner;

    public ModeHelpClickListener2(ModeSettingsSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        Intrinsics.checkNotNullParameter((ImageView) p, "it");
        owner.showModeHelp();
        return Unit.INSTANCE;
    }
}
