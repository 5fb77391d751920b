/*
 * Click handler for the high-frequency checkbox of BrushSettingsSheet, applying three guards in
 * order before reporting the new state. If the device keyed by owner.label is not connected, or
 * DeviceCache reports a nonzero fault code for it, the handler shows a tip and inverts the box. If
 * the current brushState has power compensation on, it forces the box unchecked and opens an
 * informational confirm dialog. Only when all guards pass is the owner's onToggled called with the
 * box's checked state.
 */
package app.toothbrush.settings;

import android.content.Context;
import android.widget.CheckBox;

import com.blankj.utilcode.util.StringUtils;
import com.zalberex.norvetix.R;

import app.ble2.BleHelper;
import cache.DeviceCache;
import app.binding2.DialogTbModeBinding;
import app.device.BrushSettings;
import app.dialog.DialogHelper;
import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TurboCheckListener extends Lambda<Unit> implements Function1<CheckBox, Unit> {
    public final BrushSettingsSheet owner;

    public TurboCheckListener(BrushSettingsSheet brushSettingsSheet) {
        super(1);
        this.owner = brushSettingsSheet;
    }

    @Override
    public Unit invoke(CheckBox checkBox) {
        Intrinsics.checkNotNullParameter(checkBox, "it");
        // owner.label serves as the key for both this connection check and the fault lookup below.
        if (!BleHelper.isMacConnected(this.owner.label)) {
            String string = StringUtils.getString(R.string.device_not_connected);
            TipToaster.showTipInternal(TipToaster.INSTANCE, string);
            DialogTbModeBinding dialogTbModeBinding = this.owner.binding;
            Intrinsics.checkNotNull(dialogTbModeBinding);
            DialogTbModeBinding dialogTbModeBinding2 = dialogTbModeBinding;
            DialogTbModeBinding dialogTbModeBinding3 = this.owner.binding;
            Intrinsics.checkNotNull(dialogTbModeBinding3);
            // The inversion restores the state the box had before the click.
            dialogTbModeBinding2.cbHighFrequency.setChecked(!dialogTbModeBinding3.cbHighFrequency.isChecked());
        } else if (DeviceCache.getFaultCode(this.owner.label) != 0) {
            String string2 = this.owner.getString(R.string.toothbrush_failure);
            TipToaster.showTipInternal(TipToaster.INSTANCE, string2);
            DialogTbModeBinding dialogTbModeBinding4 = this.owner.binding;
            Intrinsics.checkNotNull(dialogTbModeBinding4);
            DialogTbModeBinding dialogTbModeBinding5 = this.owner.binding;
            Intrinsics.checkNotNull(dialogTbModeBinding5);
            dialogTbModeBinding4.cbHighFrequency.setChecked(!dialogTbModeBinding5.cbHighFrequency.isChecked());
        } else {
            BrushSettings brushSettings = this.owner.brushState;
            // A null brushState skips this guard and lets the toggle through to onToggled.
            if (brushSettings != null && brushSettings.getPowerCompensation()) {
                DialogTbModeBinding dialogTbModeBinding6 = this.owner.binding;
                Intrinsics.checkNotNull(dialogTbModeBinding6);
                // Unlike the other guards, this one sets the box to false rather than inverting
                // it, so a click made while compensation is on always leaves the box unchecked.
                dialogTbModeBinding6.cbHighFrequency.setChecked(false);
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                Context contextRequireContext = this.owner.requireContext();
                String string3 = this.owner.getString(R.string.close_turbo);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.close_turbo)");
                String string4 = this.owner.getString(R.string.close_turbo_tip);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.close_turbo_tip)");
                String string5 = this.owner.getString(R.string.xpop_emergency_know);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(com.norvetix.fra…ring.xpop_emergency_know)");
                // The empty fourth argument and NoOpConfirmCallback make this dialog a notice
                // whose buttons trigger nothing further.
                dialogHelper.showBlackConfirm(contextRequireContext, string3, string4, "", string5, true, new NoOpConfirmCallback());
            } else {
                Function1<? super Boolean, Unit> function1 = this.owner.onToggled;
                if (function1 != null) {
                    DialogTbModeBinding dialogTbModeBinding7 = this.owner.binding;
                    Intrinsics.checkNotNull(dialogTbModeBinding7);
                    // If onToggled is null, the new state is shown in the box but reported
                    // nowhere.
                    function1.invoke(Boolean.valueOf(dialogTbModeBinding7.cbHighFrequency.isChecked()));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
