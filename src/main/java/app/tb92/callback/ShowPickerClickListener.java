/*
 * Handles clicks on the Tb92 control screen. Type 0 opens the extended settings sheet, and any
 * other value opens the info sheet. For type 0 it builds an ExtendedWakeupSheet and connects each
 * of its seven change callbacks to a handler bound to the activity. It then stores the sheet in
 * panelG, seeds it with the current brush settings and the device MAC from the view model, and
 * shows it.
 */
package app.tb92.callback;

import android.view.View;

import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;

import app.device.ExtendedBrushSettings;
import app.model.DeviceDetails;
import app.tb92.viewmodel.Tb92ControlViewModel;
import app.toothbrush.settings.ExtendedWakeupSheet;
import app.toothbrush.settings.InfoSheetFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ShowPickerClickListener implements View.OnClickListener {

    public final int type;

    public final Tb92ControlActivity activity;

    public ShowPickerClickListener(int type, Tb92ControlActivity tb92ControlActivity) {
        this.type = type;
        this.activity = tb92ControlActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Tb92ControlActivity tb92ControlActivity = this.activity;
                int i2 = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter(tb92ControlActivity, "this$0");
                ExtendedWakeupSheet extendedWakeupSheet = new ExtendedWakeupSheet();
                // Each handler receives the activity, so changes made in the sheet are routed back
                // to it. All seven hooks are set before the sheet is shown.
                extendedWakeupSheet.onOptionOneChanged = new com.norvetix.main.device.tb.tb92.AreaSwitchHandler(tb92ControlActivity);
                extendedWakeupSheet.onOptionTwoChanged = new com.norvetix.main.device.tb.tb92.CleanSwitchHandler(tb92ControlActivity);
                extendedWakeupSheet.onOptionThreeChanged = new com.norvetix.main.device.tb.tb92.HighFreqSwitchHandler(tb92ControlActivity);
                extendedWakeupSheet.onOptionFourChanged = new com.norvetix.main.device.tb.tb92.PartitionSwitchHandler(tb92ControlActivity);
                extendedWakeupSheet.onOptionFiveChanged = new com.norvetix.main.device.tb.tb92.RecordSwitchHandler(tb92ControlActivity);
                extendedWakeupSheet.onOptionSixChanged = new com.norvetix.main.device.tb.tb92.SilentSwitchHandler(tb92ControlActivity);
                extendedWakeupSheet.onCountChanged = new com.norvetix.main.device.tb.tb92.ModeValueHandler(tb92ControlActivity);
                tb92ControlActivity.panelG = extendedWakeupSheet;
                ExtendedBrushSettings extendedBrushSettings = (ExtendedBrushSettings) ((Tb92ControlViewModel) tb92ControlActivity.getViewModel()).deviceStatus.getValue();
                // When the view model holds no settings, the sheet keeps whatever settings it
                // already had.
                if (extendedBrushSettings != null) {
                    extendedWakeupSheet.settings = extendedBrushSettings;
                }
                ExtendedWakeupSheet extendedWakeupSheet2 = tb92ControlActivity.panelG;
                if (extendedWakeupSheet2 != null) {
                    DeviceDetails deviceDetails = (DeviceDetails) ((Tb92ControlViewModel) tb92ControlActivity.getViewModel()).faults.getValue();
                    String deviceMac;
                    if (deviceDetails != null) {
                        deviceMac = deviceDetails.getDeviceMac();
                    } else {
                        deviceMac = null;
                    }
                    // Requires a loaded device MAC. With no device details or a null MAC this
                    // throws NullPointerException, and the sheet is never shown.
                    Intrinsics.checkNotNull(deviceMac);
                    extendedWakeupSheet2.statusText = deviceMac;
                }
                ExtendedWakeupSheet extendedWakeupSheet3 = tb92ControlActivity.panelG;
                if (extendedWakeupSheet3 != null) {
                    // The sheet is shown under an empty tag. Because panelG was assigned just
                    // above, this branch is the one taken.
                    extendedWakeupSheet3.show(tb92ControlActivity.getSupportFragmentManager(), "");
                    return;
                }
                return;
            default:
                int i6 = Tb92ControlActivity.ZERO;
                Tb92ControlActivity tb92ControlActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(tb92ControlActivity2, "this$0");
                // Same as the fallback in ChargeToggleClickListener: the new sheet replaces
                // helper2 before it is shown.
                InfoSheetFragment infoSheetFragment = new InfoSheetFragment();
                tb92ControlActivity2.helper2 = infoSheetFragment;
                infoSheetFragment.show(tb92ControlActivity2.getSupportFragmentManager(), "");
                return;
        }
    }
}
