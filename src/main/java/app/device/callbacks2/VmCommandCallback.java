/*
 * Confirm callback for the reset dialog opened by ResetActionRunnable. On confirm it reads the
 * scene mode from the view model's LampState and builds an 8-byte frame carrying that mode and a
 * checksum. It logs the frame and sends it over BLE to the connected device for the current MAC,
 * reporting the status through BleStatusNotifyHandler. Cancel does nothing.
 */
package app.device.callbacks2;

import app.ble2.BleHelper;
import app.log.LogUtil;
import app.device.LampState;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import app.ble.ChecksumUtil;
import app.ble2.SendStatus;
import device.mm61.viewmodel.ControlViewModel;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.mm.MM61ControlActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VmCommandCallback implements DialogHelper.ConfirmCallback {
    public final MM61ControlActivity activity;

    public VmCommandCallback(MM61ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        DeviceDetails deviceDetails;

        MM61ControlActivity activity = this.activity;
        ControlViewModel controlViewModel1 = (ControlViewModel) activity.getViewModel();
        Object updateResultValue1 = controlViewModel1.updateResult.getValue();

        // Confirming while updateResult is empty throws here, before any frame is built or sent.
        Intrinsics.checkNotNull(updateResultValue1);

        LampState lampState = (LampState) updateResultValue1;
        int ch = lampState.getSceneMode();
        // 懒加载单例
        if (ChecksumUtil.instance == null) {
            // The second null check inside the lock keeps two threads that both saw null from
            // creating two instances.
            synchronized (ChecksumUtil.class) {
                if (ChecksumUtil.instance == null) {
                    ChecksumUtil.instance = new ChecksumUtil();
                }
            }
        }
        Intrinsics.checkNotNull(ChecksumUtil.instance);
        ControlViewModel controlViewModel0 = (ControlViewModel) activity.getViewModel();
        Object deviceInfoValue = controlViewModel0.deviceInfo.getValue();
        deviceDetails = (DeviceDetails) deviceInfoValue;

        String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;

        BleStatusNotifyHandler statusNotifyCallback = new BleStatusNotifyHandler(activity);
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;

        bleHelper.getClass();
        BleDevice connectedDevice = BleHelper.getConnectedDevice(deviceMac);

        // With no connected device for the MAC, or no MAC at all, the failure is reported through
        // the same handler that would receive the send result, and nothing is sent.
        if (connectedDevice == null) {
            statusNotifyCallback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }

        // 8 字节指令帧，末字节为校验和
        byte[] rawCommand = new byte[8];
        rawCommand[0] = (byte) 0xAA;
        rawCommand[1] = 0x04;
        rawCommand[2] = (byte) 0x407;
        rawCommand[3] = 0;
        rawCommand[4] = 0;
        rawCommand[5] = 1;
        // The byte cast keeps only the low eight bits of the scene mode.
        rawCommand[6] = (byte) ch;
        // The checksum is computed after bytes 0 to 6 are filled, so any change to those bytes
        // must come before this line.
        rawCommand[7] = (byte) ChecksumUtil.checksum(8, rawCommand);

        String cmdOut = "VmData: ";

        LogUtil.logBytes(rawCommand, new StringBuilder(cmdOut), "LfDataCommandManager");
        // The notify handler is passed along so BleHelper can report the send outcome, which it
        // then posts to the UI thread.
        bleHelper.send(49, connectedDevice, rawCommand, statusNotifyCallback);
    }

    @Override
    public final void onCancel() {
    }
}
