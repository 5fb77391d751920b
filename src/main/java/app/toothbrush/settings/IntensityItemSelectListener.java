/*
 * Handles a pick from the reminder-type popup of OverpressureDialogFragment. It writes the chosen
 * label into tvOverpressureType, then reports to onOverpressureChanged with the picked index as
 * the reminder type. The stored pressure-reminder flag and overpressure value are passed along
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

public final class IntensityItemSelectListener extends Lambda implements Function2 {
    public final OverpressureDialogFragment owner;

    public IntensityItemSelectListener(OverpressureDialogFragment owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object item) {
        // The popup index is passed on as the reminder type: picking the second entry sends 1.
        int reminderType = ((Number) p1).intValue();
        String text = (String) item;
        Intrinsics.checkNotNullParameter(text, "item");
        OverpressureDialogBinding binding = owner.binding;
        Intrinsics.checkNotNull(binding);
        binding.tvOverpressureType.setText(text);
        // owner.settings is only read here, so its stored reminder type keeps its old value after
        // this call.
        Function3 listener = owner.onOverpressureChanged;
        if (listener != null) {
            ExtendedBrushSettings settings = owner.settings;
            Intrinsics.checkNotNull(settings);
            Boolean pressureReminder = settings.getPressureReminder();
            ExtendedBrushSettings currentSettings = owner.settings;
            Intrinsics.checkNotNull(currentSettings);
            listener.invoke(pressureReminder, currentSettings.getOverpressureValue(), reminderType);
        }

        return Unit.INSTANCE;
    }
}
