/*
 * Click handler for the wake-up checkbox of ExtendedWakeupSheet. It reads the box's current state
 * and chooses among three outcomes. If DeviceCache reports a nonzero fault code for the sheet's
 * statusText, it shows the failure tip and inverts the box. If the box is checked and the stored
 * wake-up count is 0, it shows count 1 and reports (true, 1). Otherwise it reports the box state
 * with the stored count through onCountChanged. It never writes to the sheet's settings.
 */
package app.toothbrush.settings;

import android.widget.CheckBox;

import com.zalberex.norvetix.R;

import cache.DeviceCache;
import app.binding2.DialogTbOptionBinding;
import app.device.ExtendedBrushSettings;
import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtendedWakeupSwitchListener extends Lambda<Unit> implements Function1<CheckBox, Unit> {
    public final ExtendedWakeupSheet owner;

    public ExtendedWakeupSwitchListener(ExtendedWakeupSheet extendedWakeupSheet) {
        super(1);
        this.owner = extendedWakeupSheet;
    }

    @Override
    public Unit invoke(CheckBox checkBox) {
        Intrinsics.checkNotNullParameter(checkBox, "it");
        ExtendedWakeupSheet sheet = this.owner;
        // A nonzero result means fault; 0 means the switch may change.
        int status = DeviceCache.getFaultCode(sheet.statusText);
        if (status != 0) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, sheet.getString(R.string.toothbrush_failure));
            DialogTbOptionBinding dialogTbOptionBinding = sheet.binding;
            Intrinsics.checkNotNull(dialogTbOptionBinding);
            DialogTbOptionBinding dialogTbOptionBinding2 = sheet.binding;
            // The inversion always changes the box's state, so the checked-change listener the
            // sheet installed also fires.
            Intrinsics.checkNotNull(dialogTbOptionBinding2);
            // the brush reports a fault, so the user's toggle is undone
            dialogTbOptionBinding.cbWakeup.setChecked(!dialogTbOptionBinding2.cbWakeup.isChecked());
        } else {
            DialogTbOptionBinding dialogTbOptionBinding3 = sheet.binding;
            Intrinsics.checkNotNull(dialogTbOptionBinding3);
            if (dialogTbOptionBinding3.cbWakeup.isChecked()) {
                ExtendedBrushSettings extendedBrushSettings = sheet.settings;
                Intrinsics.checkNotNull(extendedBrushSettings);
                // This fallback applies only when switching on; switching off with count 0 goes to
                // the general branch and reports (false, 0).
                if (extendedBrushSettings.getWakeupCount() == 0) {
                    // switching on without a stored count falls back to one
                    DialogTbOptionBinding dialogTbOptionBinding4 = sheet.binding;
                    Intrinsics.checkNotNull(dialogTbOptionBinding4);
                    // Only the label changes; settings keep count 0 until the device reports
                    // otherwise.
                    dialogTbOptionBinding4.tvWakeupCount.setText(sheet.getString(R.string.tb_wakeup_mode_count_value, 1));
                    Function2<? super Boolean, ? super Integer, Unit> function2 = sheet.onCountChanged;
                    if (function2 != null) {
                        DialogTbOptionBinding dialogTbOptionBinding5 = sheet.binding;
                        Intrinsics.checkNotNull(dialogTbOptionBinding5);
                        function2.invoke(Boolean.valueOf(dialogTbOptionBinding5.cbWakeup.isChecked()), Integer.valueOf(1));
                    }
                    // The early return stops the general branch from sending the stored 0 as well.
                    return Unit.INSTANCE;
                }
            }
            Function2<? super Boolean, ? super Integer, Unit> function22 = sheet.onCountChanged;
            if (function22 != null) {
                DialogTbOptionBinding dialogTbOptionBinding6 = sheet.binding;
                Intrinsics.checkNotNull(dialogTbOptionBinding6);
                Boolean boolValueOf = Boolean.valueOf(dialogTbOptionBinding6.cbWakeup.isChecked());
                ExtendedBrushSettings extendedBrushSettings2 = sheet.settings;
                Intrinsics.checkNotNull(extendedBrushSettings2);
                // For example, with the box just unchecked and a stored count of 2, this sends
                // (false, 2).
                function22.invoke(boolValueOf, Integer.valueOf(extendedBrushSettings2.getWakeupCount()));
            }
        }
        return Unit.INSTANCE;
    }
}
