/*
 * Click handler for the cancel text of TimerPopup. It closes the popup without calling
 * onOptionSelected.
 */
package app.toothbrush.settings;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TimerCancelClickListener extends Lambda implements Function1 {
    public final TimerPopup owner;

    public TimerCancelClickListener(TimerPopup owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        Intrinsics.checkNotNullParameter((View) p, "it");
        owner.dismiss();
        return Unit.INSTANCE;
    }
}
