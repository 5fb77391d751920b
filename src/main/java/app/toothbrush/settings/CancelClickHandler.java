/*
 * Click callback for the mode selector dialog: invoke casts its argument to a View, rejects null
 * and dismisses the owning dialog, so tapping cancel simply closes it.
 */
package app.toothbrush.settings;

public final class CancelClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ModeSelectorDialog owner;

    public CancelClickHandler( ModeSelectorDialog target) {
        super(1);
        this.owner = target;
    }

    @Override
    public final Object invoke(Object obj) {
        typeReturn((android.view.View) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void typeReturn( android.view.View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        this.owner.dismiss();
    }
}
