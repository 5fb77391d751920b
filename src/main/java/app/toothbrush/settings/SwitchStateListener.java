/*
 * Reports the child-protection switch of an HdSettingsSheet to the sheet's onCycleSelected
 * callback, as 1 when checked and 0 when not.
 */
package app.toothbrush.settings;

import android.widget.Switch;

import kotlin.Unit;
import app.binding2.HdModeDialogBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SwitchStateListener extends Lambda implements Function1 {
    public final HdSettingsSheet owner;

    public SwitchStateListener(HdSettingsSheet hdSettingsSheet) {
        super(1);
        this.owner = hdSettingsSheet;
    }

    @Override
    public Object invoke(Object obj) {
        Integer valueOf;
        Intrinsics.checkNotNullParameter((Switch) obj, "it");
        Function1 function1 = this.owner.onCycleSelected;
        // With no callback set, the toggle is ignored and the binding is not read, so its non-null
        // check is skipped as well.
        if (function1 != null) {
            HdModeDialogBinding binding = this.owner.binding;
            Intrinsics.checkNotNull(binding);
            if (binding.switchChildProtection.isChecked()) {
                valueOf = 1;
            } else {
                valueOf = 0;
            }
            function1.invoke(valueOf);
        }
        return Unit.INSTANCE;
    }
}
