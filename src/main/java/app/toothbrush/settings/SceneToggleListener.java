/*
 * Handles a tap on the pressure-open checkbox of a WakeupModeSheet. A non-zero fault code from the
 * sheet's status text makes it show a failure tip and invert the box again. Otherwise it passes
 * the box's checked state to the sheet's second option callback.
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

public final class SceneToggleListener extends Lambda implements Function1 {
    public final WakeupModeSheet host;

    public SceneToggleListener(WakeupModeSheet wakeupModeSheet) {
        super(1);
        this.host = wakeupModeSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((CheckBox) obj, "it");
        WakeupModeSheet wakeupModeSheet = this.host;
        // On a device failure the checkbox is switched back instead of reporting the change.
        if (DeviceCache.getFaultCode(wakeupModeSheet.statusText) != 0) {
            TipToaster.showTip(TipToaster.INSTANCE, wakeupModeSheet.getString(R.string.toothbrush_failure));
            DialogTbOptionBinding binding = wakeupModeSheet.binding;
            Intrinsics.checkNotNull(binding);
            DialogTbOptionBinding binding2 = wakeupModeSheet.binding;
            Intrinsics.checkNotNull(binding2);
            // Both bindings are the same object, so the box is set to the opposite of its present
            // state.
            binding.cbPressureOpen.setChecked(!binding2.cbPressureOpen.isChecked());
        } else {
            // This follows the same pattern as the vibration warning listener, but for the second
            // option and the pressure-open box; with no callback set, the change goes unreported.
            Function1 function1 = wakeupModeSheet.onOptionTwoChanged;
            if (function1 != null) {
                DialogTbOptionBinding binding3 = wakeupModeSheet.binding;
                Intrinsics.checkNotNull(binding3);
                function1.invoke(Boolean.valueOf(binding3.cbPressureOpen.isChecked()));
            }
        }
        return Unit.INSTANCE;
    }
}
