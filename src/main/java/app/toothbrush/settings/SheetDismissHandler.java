/*
 * Click callback for an ImageView in OptionSheetFragment: invoke casts the argument, rejects a
 * null view, dismisses the owning sheet and returns Unit.
 */
package app.toothbrush.settings;

public final class SheetDismissHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OptionSheetFragment owner;

    public SheetDismissHandler( OptionSheetFragment target) {
        super(1);
        this.owner = target;
    }

    @Override
    public final Object invoke(Object obj) {
        typeReturn((android.widget.ImageView) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void typeReturn( android.widget.ImageView it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        this.owner.dismiss();
    }
}
