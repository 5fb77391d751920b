/*
 * Handles a tap on the vibration-warning checkbox of a WakeupModeSheet. The listener reads the
 * fault code from the sheet's status text and then takes one of two paths: it shows a failure tip
 * and inverts the box again, or it forwards the box's checked state to the sheet's first option
 * callback.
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

public final class ChildLockToggleListener extends Lambda implements Function1 {
    public final WakeupModeSheet host;

    public ChildLockToggleListener(WakeupModeSheet wakeupModeSheet) {
        super(1);
        this.host = wakeupModeSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        // The tapped checkbox is only null-checked, and its state is read through the sheet's
        // binding, so that binding must still be non-null when the tap arrives.
        Intrinsics.checkNotNullParameter((CheckBox) obj, "it");
        WakeupModeSheet wakeupModeSheet = this.host;
        // On a device failure the checkbox is switched back instead of reporting the change.
        if (DeviceCache.getFaultCode(wakeupModeSheet.statusText) != 0) {
            TipToaster.showTip(TipToaster.INSTANCE, wakeupModeSheet.getString(R.string.toothbrush_failure));
            DialogTbOptionBinding binding = wakeupModeSheet.binding;
            Intrinsics.checkNotNull(binding);
            binding.cbVibrationWarning.setChecked(!binding.cbVibrationWarning.isChecked());
        } else {
            // When no callback is set, the new checked state stays on screen but is reported to no
            // one.
            Function1 function1 = wakeupModeSheet.onOptionOneChanged;
            if (function1 != null) {
                DialogTbOptionBinding binding2 = wakeupModeSheet.binding;
                Intrinsics.checkNotNull(binding2);
                function1.invoke(Boolean.valueOf(binding2.cbVibrationWarning.isChecked()));
            }
        }
        return Unit.INSTANCE;
    }
}
