/*
 * Click callback for the report sheet's title-bar text: invoke casts its argument to a TextView,
 * rejects null, dismisses the owning RotatingSheetDialog and returns Unit.
 */
package app.toothbrush.settings;

public final class SheetCancelHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RotatingSheetDialog owner;

    public SheetCancelHandler( RotatingSheetDialog target) {
        super(1);
        this.owner = target;
    }

    @Override
    public final Object invoke(Object obj) {
        typeReturn((android.widget.TextView) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void typeReturn( android.widget.TextView it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        this.owner.dismiss();
    }
}
