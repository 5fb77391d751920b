/*
 * Opens a PopupSelector over the sheet's modeLabels, anchored on the wakeup layout of a
 * WakeupModeSheet. A WakeupItemSelectListener is attached to it. That listener turns the picked
 * zero-based index back into a count, stores it and reports it.
 */
package app.toothbrush.settings;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import app.binding2.DialogTbOptionBinding;
import app.device.BrushSettings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.property.PopupSelector;

public final class WakeupPopupClickListener extends Lambda implements Function1 {
    public final WakeupModeSheet owner;

    public WakeupPopupClickListener(WakeupModeSheet wakeupModeSheet) {
        super(1);
        this.owner = wakeupModeSheet;
    }

    @Override
    public Object invoke(Object obj) {
        BrushSettings brushSettings;
        Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
        WakeupModeSheet wakeupModeSheet = this.owner;
        // The last argument is the current BrushSettings wakeup count minus one, so count 3 gives
        // index 2. When settings are null, 0 is passed.
        PopupSelector popupSelector = new PopupSelector(wakeupModeSheet.requireContext(), 48, wakeupModeSheet.modeLabels, (brushSettings = wakeupModeSheet.settings) != null ? brushSettings.getWakeupCount() - 1 : 0);
        popupSelector.onSelected = new WakeupItemSelectListener(wakeupModeSheet);
        DialogTbOptionBinding binding = wakeupModeSheet.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout constraintLayout = binding.layoutWakeup;
        // Throws if the binding has no wakeup layout, before the popup is shown.
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutWakeup");
        popupSelector.show(constraintLayout);
        return Unit.INSTANCE;
    }
}
