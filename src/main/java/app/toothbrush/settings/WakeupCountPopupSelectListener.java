/*
 * Receives a pick from the wakeup-count popup of an ExtendedWakeupSheet. It shows the chosen item
 * text, stores index plus one as the wakeup count when settings exist, and reports the wakeup
 * check box state with that count to onCountChanged.
 */
package app.toothbrush.settings;

import kotlin.Unit;
import app.binding2.DialogTbOptionBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WakeupCountPopupSelectListener extends Lambda implements Function2 {
    public final ExtendedWakeupSheet owner;

    public WakeupCountPopupSelectListener(ExtendedWakeupSheet extendedWakeupSheet) {
        super(2);
        this.owner = extendedWakeupSheet;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        String item = (String) obj2;
        Intrinsics.checkNotNullParameter(item, "item");
        DialogTbOptionBinding binding = this.owner.binding;
        Intrinsics.checkNotNull(binding);
        binding.tvWakeupCount.setText(item);
        // The popup index is zero-based and the count starts at one, so picking index 0 stores
        // count 1; this reverses the count minus one used when the popup opens.
        if (this.owner.settings != null) this.owner.settings.setWakeupCount(intValue + 1);
        Function2 onCountChanged = this.owner.onCountChanged;
        if (onCountChanged != null) {
            DialogTbOptionBinding binding2 = this.owner.binding;
            Intrinsics.checkNotNull(binding2);
            // The callback gets the same index plus one that was stored, even when settings are
            // null and nothing was stored.
            onCountChanged.invoke(binding2.cbWakeup.isChecked(), Integer.valueOf(intValue + 1));
        }
        return Unit.INSTANCE;
    }
}
