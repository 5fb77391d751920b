/*
 * Click handler for the open-timer row of TimerPopup. It sends option 1 to onOptionSelected if a
 * callback exists, then dismisses.
 */
package app.toothbrush.settings;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TimerOpenClickListener extends Lambda implements Function1 {
    public final TimerPopup owner;

    public TimerOpenClickListener(TimerPopup owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        Intrinsics.checkNotNullParameter((View) p, "it");
        Function1<? super Integer, Unit> listener = owner.onOptionSelected;
        if (listener != null) {
            listener.invoke(1);
        }

        // Dismissing after the callback lets the callback run while the popup is still shown.
        owner.dismiss();
        return Unit.INSTANCE;
    }
}
