/*
 * Handles a tap on the high-frequency checkbox of ModeSettingsSheet. It first requires the device
 * keyed by lastTag to be connected and free of cached faults; otherwise it shows a tip and inverts
 * the box to revert the tap. If those checks pass but switchSettings has power compensation on,
 * the box is forced unchecked and an informational dialog about closing turbo is shown. Only in
 * the remaining case is the checkbox state sent to onSwitchToggled.
 */
package app.toothbrush.settings;

import android.widget.CheckBox;

import app.binding2.DialogTbModeBinding;
import app.ble2.BleHelper;
import cache.DeviceCache;
import com.zalberex.norvetix.R;
import app.device.ExtendedBrushSettings;
import app.dialog.DialogHelper;
import app.toast.TipToaster;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.blankj.utilcode.util.StringUtils;

public final class ModeTurboCheckListener extends Lambda implements Function1 {
    public final ModeSettingsSheet owner;

    public ModeTurboCheckListener(ModeSettingsSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        Intrinsics.checkNotNullParameter((CheckBox) p, "it");
        // Connectivity is checked before the fault code, so a disconnected device always gets the
        // not-connected tip first.
        if (!BleHelper.isMacConnected(owner.lastTag)) {
            TipToaster toaster = TipToaster.INSTANCE;
            String message = StringUtils.getString(R.string.device_not_connected);
            TipToaster.showTipInternal(toaster, message);
            DialogTbModeBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            DialogTbModeBinding currentBinding = owner.binding;
            Intrinsics.checkNotNull(currentBinding);
            boolean checked = !currentBinding.cbHighFrequency.isChecked();
            binding.cbHighFrequency.setChecked(checked);
        } else if (DeviceCache.getFaultCode(owner.lastTag) != 0) {
            TipToaster toaster = TipToaster.INSTANCE;
            String message = owner.getString(R.string.toothbrush_failure);
            TipToaster.showTipInternal(toaster, message);
            DialogTbModeBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            final DialogTbModeBinding currentBinding = owner.binding;
            Intrinsics.checkNotNull(currentBinding);
            boolean checked = !currentBinding.cbHighFrequency.isChecked();
            binding.cbHighFrequency.setChecked(checked);
        } else {
            // A null switchSettings counts as power compensation off, so the tap goes on to be
            // reported.
            ExtendedBrushSettings settings = owner.switchSettings;
            final boolean turboOn;
            if (settings != null && settings.getPowerCompensation()) {
                turboOn = true;
            } else {
                turboOn = false;
            }

            if (turboOn) {
                DialogTbModeBinding binding = owner.binding;
                Intrinsics.checkNotNull(binding);
                // Setting false, rather than inverting, leaves the box unchecked whichever way the
                // tap went.
                binding.cbHighFrequency.setChecked(false);
                // The dialog's callback ignores both outcomes, so nothing is reported on this path
                // and the box stays unchecked.
                DialogHelper.INSTANCE.showBlackConfirm(
                        owner.requireContext(), owner.getString(R.string.close_turbo),
                        owner.getString(R.string.close_turbo_tip), "",
                        owner.getString(R.string.xpop_emergency_know), true,
                        new EmptyDialogCallback3());
            } else {
                Function1 listener = owner.onSwitchToggled;
                if (listener != null) {
                    DialogTbModeBinding binding = this.owner.binding;
                    Intrinsics.checkNotNull(binding);
                    // Reports the box's current state; with no listener set, the tap stands but is
                    // reported nowhere.
                    listener.invoke(binding.cbHighFrequency.isChecked());
                }
            }
        }

        return Unit.INSTANCE;
    }
}
