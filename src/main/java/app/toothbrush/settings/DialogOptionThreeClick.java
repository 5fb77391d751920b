package app.toothbrush.settings;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for the dialog's third option. It reports mode 3 through modeListener.
 */
public final class DialogOptionThreeClick extends Lambda implements Function1 {
    public final ModeSelectorDialog dialog;

    public DialogOptionThreeClick(ModeSelectorDialog modeSelectorDialog) {
        super(1);
        this.dialog = modeSelectorDialog;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The listener is optional. dismiss() runs whether or not one is set, so the dialog closes
        // even when the choice goes unreported.
        Function1 function1 = this.dialog.modeListener;
        if (function1 != null) {
            function1.invoke(3);
        }
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
