/*
 * Click listener whose fixed index picks one of three actions on the control screen. Index 0
 * checks that Bluetooth is on, asks the user to enable it if not, and otherwise shows the
 * connecting state. Index 1 opens a new options sheet. Any other index builds an overpressure
 * dialog wired to a ModeSwitchHandler, fills it from the view model's deviceStatus settings and
 * the device MAC, and shows it. The sheet and the dialog are stored on the activity's panelE and
 * panelF fields before being shown.
 */
package app.tb92.callback;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import app.ble2.BleHelper;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.norvetix.main.device.tb.tb92.ModeSwitchHandler;
import com.zalberex.norvetix.R;
import app.model.DeviceDetails;
import app.device.ExtendedBrushSettings;
import kotlin.jvm.internal.Intrinsics;
import app.toothbrush.settings.OptionSheetFragment;
import app.toothbrush.settings.OverpressureDialogFragment;
import app.toast.TipToaster;

/** Click handler for the buttons of the control screen. */
public final class ControlClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final Tb92ControlActivity controlActivity;

    public ControlClickListener(final int index, final Tb92ControlActivity tb92ControlActivity) {
        this.index = index;
        this.controlActivity = tb92ControlActivity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            case 0:
                final int zeroOnConnect = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter(this.controlActivity, "this$0");
                BleHelper.Provider.getInstance().getClass();
                // When Bluetooth is off, the method returns after requesting enablement, so
                // showConnecting is not reached on this click and a later tap is needed.
                if (!BleHelper.isBluetoothEnabled()) {
                    TipToaster.showTip(TipToaster.INSTANCE, controlActivity.getString(R.string.please_turn_on_bluetooth));
                    BleHelper.requestEnableBluetooth(this.controlActivity);
                    return;
                }
                this.controlActivity.showConnecting();
                return;
            default:
                final int zero = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter(this.controlActivity, "this$0");
                final OverpressureDialogFragment panel_F = new OverpressureDialogFragment();
                panel_F.onOverpressureChanged = new ModeSwitchHandler(this.controlActivity);
                // panelF is replaced on every click, so the activity field refers to the newest
                // dialog rather than an earlier one.
                this.controlActivity.panelF = panel_F;
                final ExtendedBrushSettings extendedBrushSettings = this.controlActivity.getViewModel().deviceStatus.getValue();
                // If no settings are loaded yet, the dialog keeps the settings it was created
                // with, but bindSettings still runs.
                if (extendedBrushSettings != null) {
                    panel_F.settings = extendedBrushSettings;
                }
                panel_F.bindSettings();
                final OverpressureDialogFragment panelF = this.controlActivity.panelF;
                if (panelF != null) {
                    final DeviceDetails deviceDetails = this.controlActivity.getViewModel().faults.getValue();
                    String deviceMac;
                    if (deviceDetails != null) {
                        deviceMac = deviceDetails.getDeviceMac();
                    }
                    else {
                        deviceMac = null;
                    }
                    // When there are no device details or no MAC, the dialog keeps its own
                    // default text.
                    if (deviceMac != null) {
                        panelF.text = deviceMac;
                    }
                }
                final DialogFragment panelF2 = this.controlActivity.panelF;
                if (panelF2 != null) {
                    // The dialog is shown on the activity's fragment manager with an empty tag.
                    panelF2.show(this.controlActivity.getSupportFragmentManager(), "");
                    return;
                }
                break;
            // Case 1 is matched by its value even though it is written after default, so only
            // indices other than 0 and 1 reach the dialog branch.
            case 1:
                final int zeroOnOptions = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter(this.controlActivity, "this$0");
                final OptionSheetFragment panel_E = new OptionSheetFragment();
                this.controlActivity.panelE = panel_E;
                // Each click creates and shows a new sheet and replaces the activity's panelE
                // reference.
                panel_E.show(this.controlActivity.getSupportFragmentManager(), "");
                return;
        }
    }
}
