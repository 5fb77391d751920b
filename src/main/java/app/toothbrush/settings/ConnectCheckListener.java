/*
 * Handles a tap on the overpressure checkbox of OverpressureDialogFragment. If the device keyed by
 * owner.text is not connected, or DeviceCache reports a nonzero fault code for it, it shows a tip
 * and inverts the checkbox again, reverting the tap. Only when both checks pass is the new checked
 * state reported to onOverpressureChanged, together with the stored overpressure value and
 * reminder type. Nothing is written to owner.settings here.
 */
package app.toothbrush.settings;

import android.widget.CheckBox;

import app.binding2.OverpressureDialogBinding;
import app.ble2.BleHelper;
import cache.DeviceCache;
import com.zalberex.norvetix.R;
import app.device.ExtendedBrushSettings;
import app.toast.TipToaster;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import com.blankj.utilcode.util.StringUtils;

public final class ConnectCheckListener extends Lambda implements Function1 {
    public final OverpressureDialogFragment owner;

    public ConnectCheckListener(OverpressureDialogFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        Intrinsics.checkNotNullParameter((CheckBox) p, "it");
        boolean checked;
        // Connection is tested before the fault code, so a disconnected device gets the
        // not-connected tip even when a fault is cached for it.
        if (!BleHelper.isMacConnected(owner.text)) {
            TipToaster toaster = TipToaster.INSTANCE;
            String message = StringUtils.getString(R.string.device_not_connected);
            TipToaster.showTipInternal(toaster, message);
            OverpressureDialogBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            OverpressureDialogBinding currentBinding = owner.binding;
            Intrinsics.checkNotNull(currentBinding);
            // The new state is the inverse of the current one, so a box the tap just checked
            // becomes unchecked again.
            checked = !currentBinding.cbOverpressure.isChecked();
            binding.cbOverpressure.setChecked(checked);
        } else if (DeviceCache.getFaultCode(owner.text) != 0) {
            TipToaster toaster = TipToaster.INSTANCE;
            String message = owner.getString(R.string.toothbrush_failure);
            TipToaster.showTipInternal(toaster, message);
            OverpressureDialogBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            OverpressureDialogBinding currentBinding = owner.binding;
            Intrinsics.checkNotNull(currentBinding);
            checked = !currentBinding.cbOverpressure.isChecked();
            binding.cbOverpressure.setChecked(checked);
        } else {
            // With no listener registered, a valid tap keeps its new state but is reported
            // nowhere.
            Function3 listener = owner.onOverpressureChanged;
            if (listener != null) {
                OverpressureDialogBinding binding = this.owner.binding;
                Intrinsics.checkNotNull(binding);
                // The first argument comes from the checkbox, while the other two come from
                // owner.settings, which must be non-null here or the check throws.
                Boolean pressureReminder = binding.cbOverpressure.isChecked();
                ExtendedBrushSettings settings = this.owner.settings;
                Intrinsics.checkNotNull(settings);
                Integer overpressureValue = settings.getOverpressureValue();
                ExtendedBrushSettings currentSettings = owner.settings;
                Intrinsics.checkNotNull(currentSettings);
                listener.invoke(pressureReminder, overpressureValue, currentSettings.getReminderType());
            }
        }

        return Unit.INSTANCE;
    }
}
