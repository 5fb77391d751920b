package app.toothbrush.settings;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Reports option 2 to onOptionSelected when a listener is set. The popup is dismissed either way.
 */
public final class TimerCloseClickListener extends Lambda implements od.l_2 {
    public final TimerPopup owner;

    public TimerCloseClickListener(TimerPopup owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        Intrinsics.checkNotNullParameter((View) p, "it");

        od.l_2<? super Integer, Unit> listener = this.owner.onOptionSelected;
        if (listener != null) {
            listener.invoke(2);
        }

        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}
