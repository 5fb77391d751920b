/*
 * Handles a pick in the overpressure-level popup. It puts the chosen label into
 * tvOverpressureValue, converts the index to a pressure value and reports it to
 * onOverpressureChanged. The stored pressure-reminder flag and reminder type are passed along
 * unchanged.
 */
package app.toothbrush.settings;

import app.binding2.OverpressureDialogBinding;
import app.device.ExtendedBrushSettings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OverpressureItemSelectListener extends Lambda implements Function2 {
    public final OverpressureDialogFragment owner;

    public OverpressureItemSelectListener(OverpressureDialogFragment owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object item) {
        int index = ((Number) p1).intValue();
        String text = (String) item;
        Intrinsics.checkNotNullParameter(text, "item");
        OverpressureDialogBinding binding = owner.binding;
        Intrinsics.checkNotNull(binding);
        binding.tvOverpressureValue.setText(text);
        // Index to value: 0 gives 220, 1 gives 330, 2 gives 440. Any other index also yields 330
        // through the inner fallback branch.
        int overpressureValue = index != 0 ? (index != 1 ? (index == 2 ? 440 : 330) : 330) : 220;
        // owner.settings is only read, so the stored overpressure value is not updated by this
        // listener.
        Function3 listener = owner.onOverpressureChanged;
        if (listener != null) {
            ExtendedBrushSettings settings = owner.settings;
            Intrinsics.checkNotNull(settings);
            Boolean pressureReminder = settings.getPressureReminder();
            ExtendedBrushSettings currentSettings = owner.settings;
            Intrinsics.checkNotNull(currentSettings);
            listener.invoke(pressureReminder, overpressureValue, currentSettings.getReminderType());
        }

        return Unit.INSTANCE;
    }
}
