package app.toothbrush.settings;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Tapping the time-period row reports option 0 to onOptionSelected, if one is set. The popup is
 * dismissed either way.
 */
public final class TimePeriodClickListener extends Lambda implements od.l_2 {
    public final TimerPopup owner;

    public TimePeriodClickListener(TimerPopup owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        Intrinsics.checkNotNullParameter((View) p, "it");
        od.l_2<? super Integer, Unit> listener = this.owner.onOptionSelected;
        if (listener != null) {
            listener.invoke(0);
        }

        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}
