/*
 * Click callback for ModeSelectorDialog: it passes 0 to the dialog's modeListener when one is set,
 * then dismisses the dialog in either case and returns Unit.
 */
package app.toothbrush.settings;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ClickAction extends Lambda implements Function1 {
    public final ModeSelectorDialog owner;

    public ClickAction(ModeSelectorDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        // An argument that is not a View makes the cast throw.
        Intrinsics.checkNotNullParameter((View) object, "it");
        ModeSelectorDialog dialog = this.owner;
        Function1 listener = dialog.modeListener;
        if (listener != null) {
            listener.invoke(0);
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
