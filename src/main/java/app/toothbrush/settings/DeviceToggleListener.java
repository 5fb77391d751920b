/*
 * Handles a tap on the vibration-warning checkbox of an ExtendedWakeupSheet. If the sheet's status
 * text yields a non-zero fault code, it shows a failure tip and inverts the box again. Otherwise
 * it passes the box's checked state to the sheet's first option callback.
 */
package app.toothbrush.settings;

import android.widget.CheckBox;

import com.zalberex.norvetix.R;

import cache.DeviceCache;
import kotlin.Unit;
import app.binding2.DialogTbOptionBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.toast.TipToaster;

public final class DeviceToggleListener extends Lambda implements Function1 {
    public final ExtendedWakeupSheet host;

    public DeviceToggleListener(ExtendedWakeupSheet extendedWakeupSheet) {
        super(1);
        this.host = extendedWakeupSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        // The tapped checkbox is only null-checked, and the state is always read from the sheet's
        // binding, which must still be non-null when the tap arrives.
        Intrinsics.checkNotNullParameter((CheckBox) obj, "it");
        ExtendedWakeupSheet extendedWakeupSheet = this.host;
        // On a device failure the checkbox is switched back instead of reporting the change.
        if (DeviceCache.getFaultCode(extendedWakeupSheet.statusText) != 0) {
            TipToaster.showTip(TipToaster.INSTANCE, extendedWakeupSheet.getString(R.string.toothbrush_failure));
            DialogTbOptionBinding binding = extendedWakeupSheet.binding;
            Intrinsics.checkNotNull(binding);
            DialogTbOptionBinding binding2 = extendedWakeupSheet.binding;
            Intrinsics.checkNotNull(binding2);
            // Both reads come from the same binding object, so the box is set to the inverse of
            // its present state.
            binding.cbVibrationWarning.setChecked(!binding2.cbVibrationWarning.isChecked());
        } else {
            // Without a registered callback, the new state stays on screen and is not reported
            // anywhere.
            Function1 function1 = extendedWakeupSheet.onOptionOneChanged;
            if (function1 != null) {
                DialogTbOptionBinding binding3 = extendedWakeupSheet.binding;
                Intrinsics.checkNotNull(binding3);
                function1.invoke(Boolean.valueOf(binding3.cbVibrationWarning.isChecked()));
            }
        }
        return Unit.INSTANCE;
    }
}
