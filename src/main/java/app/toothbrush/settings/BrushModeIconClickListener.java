package app.toothbrush.settings;

import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Reports the owner's current mode to onModeSelected when a listener is set. It changes nothing
 * else and leaves the sheet open.
 */
public final class BrushModeIconClickListener extends Lambda implements od.l_2 {
    public final BrushSettingsSheet owner;

    public BrushModeIconClickListener(BrushSettingsSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        Intrinsics.checkNotNullParameter((ImageView) p, "it");
        od.l_2 listener = this.owner.onModeSelected;
        if (listener != null) {
            listener.invoke(this.owner.mode);
        }

        return Unit.INSTANCE;
    }
}
