/*
 * On confirm, it shows the activity's loading indicator and sends a command chosen by the selected
 * tab to the connected device. SendCommandCallback then dismisses the loading and reports the
 * outcome. Cancelling does nothing.
 */
package app.toothbrush.control2;

import app.ble.BleCommandSender;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.dialog.DialogHelper;
import app.binding2.TbControlBinding;
import app.model.DeviceDetails;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import form.ControlViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeDialogCancelListener implements DialogHelper.ConfirmCallback {

    public final OldTbControlsActivity activity;

    public UpgradeDialogCancelListener(OldTbControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.showDefaultLoading();
        // The shared BleCommandSender is created lazily once, with a recheck under its class lock.
        if (BleCommandSender.instance == null) {
            synchronized (BleCommandSender.class) {
                if (BleCommandSender.instance == null) {
                    BleCommandSender.instance = new BleCommandSender();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(BleCommandSender.instance);

        DeviceDetails details = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
        String deviceMac = details != null ? details.getDeviceMac() : null;

        // The tab index is read at confirm time, so the command follows the tab selected when the
        // user confirms.
        int tabLayoutCurrentItemIndex = ((TbControlBinding) activity.getBinding()).tabLayout.getCurrentItemIndex();
        SendCommandCallback sendCommandCallback = new SendCommandCallback(activity);
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(deviceMac);
        // Without a connected device, the callback gets SEND_FAILURE directly, which still
        // dismisses the loading shown above.
        if (connectedDevice == null) {
            sendCommandCallback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }

        // Command payload for the selected tab
        byte[] commandData;
        // Indices 0 to 3 each have their own branch, and any other index, such as -1, takes the
        // branch guarded by the check against 3.
        if (tabLayoutCurrentItemIndex == 0) {
            commandData = new byte[] {};
        } else if (tabLayoutCurrentItemIndex == 1) {
            commandData = new byte[] {};
        } else if (tabLayoutCurrentItemIndex == 2) {
            commandData = new byte[] {};
        } else {
            if (tabLayoutCurrentItemIndex != 3) {
                commandData = new byte[] {};
            } else {
                commandData = new byte[] {};
            }
        }
        // The payload goes out through BleHelper with 12 as the first argument, and
        // SendCommandCallback receives the result.
        bleHelper.send(12, connectedDevice, commandData, sendCommandCallback);
    }

    @Override
    public final void onCancel() {
    }
}
