/*
 * Writes the option chosen in a wheel popup to the settings screen's label, shows a loading state
 * and sends an eight-byte command to the connected device over BLE. The device MAC is read from
 * the view model's detail LiveData. If the MAC is missing or empty, the method ends before
 * isSyncing is set and nothing is sent. If no device is connected for the MAC,
 * DeviceSettingUiUpdater is called directly with SEND_FAILURE. Otherwise the same callback is
 * handed to the send, so every attempted send reports through that one object.
 */
package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.tb.tc51.Tc51DeviceSettingActivity;
import com.zalberex.norvetix.R;

import app.ble.UpgradeLogHelper;
import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.binding2.ActivityTc51SettingBinding;
import app.log.LogUtil;
import app.model.DeviceDetails;
import app.viewmodel2.DetailViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds the settings activity whose binding, view model and loading state each selection drives;
 * onCancel leaves all of them unchanged.
 */
public final class AgeGroupSelectListener implements PopupOptionWheelSelect.OnOptionSelectListener {
    public final Tc51DeviceSettingActivity activity;

    public AgeGroupSelectListener(Tc51DeviceSettingActivity tc51DeviceSettingActivity) {
        this.activity = tc51DeviceSettingActivity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onOptionSelected(String duration) {
        String deviceMac;
        Intrinsics.checkNotNullParameter(duration, "duration");
        ((ActivityTc51SettingBinding) this.activity.getBinding()).labelOne.setText(duration);
        // 1 when StringsKt.contains matches the duration against "8", otherwise 2; sent as command[6].
        int value = StringsKt.contains(duration, "8", false) ? 1 : 2;
        this.activity.showLoadingRes(R.string.in_setting);
        Tc51DeviceSettingActivity tc51DeviceSettingActivity = this.activity;
        DetailViewModel detailViewModel = (DetailViewModel) tc51DeviceSettingActivity.getViewModel();
        DeviceDetails details = detailViewModel.detailLive.getValue();
        if (details != null) {
            deviceMac = details.getDeviceMac();
        } else {
            deviceMac = null;
        }
        // A null detail or an empty MAC stops here, so no command is built and isSyncing keeps its
        // earlier value.
        if (deviceMac == null || deviceMac.length() == 0) {
            return;
        }
        tc51DeviceSettingActivity.isSyncing = true;
        // Lazily creates the shared TbDataCommands instance; the second check inside the lock
        // stops two threads from each creating one.
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        DetailViewModel detailViewModel2 = (DetailViewModel) tc51DeviceSettingActivity.getViewModel();
        // The LiveData is read again rather than reusing deviceMac, so the lookup uses whatever
        // MAC the detail holds at this point.
        DeviceDetails sendDetails = detailViewModel2.detailLive.getValue();
        String deviceMac2 = sendDetails != null ? sendDetails.getDeviceMac() : null;
        DeviceSettingUiUpdater callback = new DeviceSettingUiUpdater(tc51DeviceSettingActivity);
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        // A null result counts as not connected: the callback gets SEND_FAILURE with a null device
        // and the method returns without sending.
        BleDevice device = BleHelper.getConnectedDevice(deviceMac2);
        if (device == null) {
            callback.invoke(device, SendStatus.SEND_FAILURE);
            return;
        }
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        // Bytes 0 to 5 are fixed and byte 6 carries the chosen value; byte 7 is still zero until
        // the checksum is written after the others are final.
        byte[] command = new byte[8];
        command[0] = (byte) 170;
        command[1] = (byte) 2;
        // The int is cast to byte, which keeps only its low eight bits.
        command[2] = (byte) 538;
        command[3] = 0;
        command[4] = 0;
        command[5] = 1;
        // For example, "8-12" contains "8" and puts 1 here, while "3-6" puts 2.
        command[6] = (byte) value;
        // the last byte carries the frame checksum
        command[7] = (byte) TbDataCommands.xorChecksum(8, command);
        // Logs the finished frame with a fixed prefix before it goes out.
        UpgradeLogHelper.appendLog(command, new StringBuilder("TbDataCommandManager + tbData---"), LogUtil.INSTANCE, null, null, 14);
        // The send result reaches DeviceSettingUiUpdater, which posts its work onto the activity's
        // UI thread.
        bleHelper.send(1, device, command, callback);
    }
}
