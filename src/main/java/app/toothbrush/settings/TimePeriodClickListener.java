/*
 * Click handler for the time-period row of TimerPopup. It reports option 0 to onOptionSelected
 * when a callback is set, then dismisses the popup.
 */
package app.toothbrush.settings;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TimePeriodClickListener extends Lambda implements Function1 {
    public final TimerPopup owner;

    public TimePeriodClickListener(TimerPopup owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        Intrinsics.checkNotNullParameter((View) p, "it");
        Function1<? super Integer, Unit> listener = this.owner.onOptionSelected;
        if (listener != null) {
            // The callback runs before dismiss, while the popup is still showing.
            listener.invoke(0);
        }

        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}
