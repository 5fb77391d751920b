/*
 * Sends a command over BLE to the device currently shown on the TB32 screen when a dialog is
 * confirmed, passing the stored type through unchanged. A loading indicator is shown first. The
 * ConnectResultHandler handed to the command hides it and reacts to the send result, so the two
 * classes must stay paired. Cancelling does nothing.
 */
package app.toothbrush.control;

import app.ble.TbDataCommands;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import app.tb32.firmware.Tb32ControlViewModel;

import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectConfirmListener implements DialogHelper.ConfirmCallback {
    public final Tb32ControlActivity activity;
    /**
     * Passed as-is as the first argument of setByteCommand29.
     */
    public final int type;

    public ConnectConfirmListener(Tb32ControlActivity tb32ControlActivity, int i) {
        this.activity = tb32ControlActivity;
        this.type = i;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        Tb32ControlActivity tb32ControlActivity2 = this.activity;
        tb32ControlActivity2.showDefaultLoading();
        // Creates the shared TbDataCommands instance on first use; the second null check under the
        // class lock keeps two threads from each building one.
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        int i = this.type;
        Tb32ControlViewModel tb32ControlViewModel = (Tb32ControlViewModel) tb32ControlActivity2.getViewModel();
        DeviceDetails value = tb32ControlViewModel.latestDataLiveData.getValue();
        // Null when the view model holds no latest data yet; the MAC is then passed as null.
        String deviceMac = value != null ? value.getDeviceMac() : null;
        TbDataCommands.setByteCommand29(i, deviceMac, new ConnectResultHandler(tb32ControlActivity2));
    }
}
