/*
 * Handles a click in a ModeSelectorDialog by passing the value 1 to the dialog's mode listener, if
 * one is set, and then dismissing the dialog.
 */
package app.toothbrush.settings;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissClickListener extends Lambda implements Function1 {
    public final ModeSelectorDialog host;

    public DismissClickListener(ModeSelectorDialog modeSelectorDialog) {
        super(1);
        this.host = modeSelectorDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ModeSelectorDialog modeSelectorDialog = this.host;
        Function1 function1 = modeSelectorDialog.modeListener;
        if (function1 != null) {
            function1.invoke(1);
        }
        // Dismissal happens whether or not a listener was registered, so every click closes the
        // dialog.
        modeSelectorDialog.dismiss();
        return Unit.INSTANCE;
    }
}
