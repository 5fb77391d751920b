package app.toothbrush.settings;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Close icon of its WakeupModeSheet: dismisses the sheet. The clicked view is not used.
 */
public final class ModeHelpClickListener extends Lambda implements Function1 {
    public final WakeupModeSheet owner;

    public ModeHelpClickListener(WakeupModeSheet wakeupModeSheet) {
        super(1);
        this.owner = wakeupModeSheet;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}
