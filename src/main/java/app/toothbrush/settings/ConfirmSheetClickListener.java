/*
 * View click callback for a RecordTransmitPopup. It first runs the popup's onFinished callback if
 * one is set, then dismisses the popup, so the callback still runs while the popup is showing.
 */
package app.toothbrush.settings;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmSheetClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final RecordTransmitPopup owner;

    public ConfirmSheetClickListener(RecordTransmitPopup recordTransmitPopup) {
        super(1);
        this.owner = recordTransmitPopup;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Function0<Unit> function0 = this.owner.onFinished;
        // A null onFinished is skipped, and the dismissal still happens.
        if (function0 != null) {
            function0.invoke();
        }
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}
