/*
 * Opens a PopupSelector over the sheet's modeLabels, anchored on the wakeup layout of an
 * ExtendedWakeupSheet. A WakeupCountPopupSelectListener is attached to it. That listener turns the
 * picked zero-based index back into a count, stores it and reports it.
 */
package app.toothbrush.settings;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import app.binding2.DialogTbOptionBinding;
import app.device.ExtendedBrushSettings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.property.PopupSelector;

public final class TimePopupClickListener extends Lambda implements Function1 {
    public final ExtendedWakeupSheet owner;

    public TimePopupClickListener(ExtendedWakeupSheet extendedWakeupSheet) {
        super(1);
        this.owner = extendedWakeupSheet;
    }

    @Override
    public Object invoke(Object obj) {
        ExtendedBrushSettings extendedBrushSettings;
        Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
        ExtendedWakeupSheet extendedWakeupSheet = this.owner;
        // The last argument is the current wakeup count minus one, so count 2 gives index 1. When
        // settings are null, 0 is passed.
        PopupSelector popupSelector = new PopupSelector(extendedWakeupSheet.requireContext(), 48, extendedWakeupSheet.modeLabels, (extendedBrushSettings = extendedWakeupSheet.settings) != null ? extendedBrushSettings.getWakeupCount() - 1 : 0);
        popupSelector.onSelected = new WakeupCountPopupSelectListener(extendedWakeupSheet);
        DialogTbOptionBinding binding = extendedWakeupSheet.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout constraintLayout = binding.layoutWakeup;
        // Throws if the binding has no wakeup layout, before the popup is shown.
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutWakeup");
        popupSelector.show(constraintLayout);
        return Unit.INSTANCE;
    }
}
