package app.toothbrush.settings;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

    /**
     * Close icon of the ExtendedWakeupSheet: the view is only null-checked, and the click
     * dismisses the sheet.
     */
    public final class PreviewClickListener extends Lambda implements Function1 {
        public final ExtendedWakeupSheet host;

        public PreviewClickListener(ExtendedWakeupSheet extendedWakeupSheet) {
            super(1);
            this.host = extendedWakeupSheet;
        }

        @Override
        public final Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((ImageView) obj, "it");
            this.host.dismiss();
            return Unit.INSTANCE;
        }
    }
