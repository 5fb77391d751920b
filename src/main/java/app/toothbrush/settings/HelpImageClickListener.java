package app.toothbrush.settings;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Close icon of its BrushPositionSheet: dismisses the sheet. The clicked view is not used.
 */
public final class HelpImageClickListener extends Lambda implements Function1 {
    public final BrushPositionSheet owner;

    public HelpImageClickListener(BrushPositionSheet brushPositionSheet) {
        super(1);
        this.owner = brushPositionSheet;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}
