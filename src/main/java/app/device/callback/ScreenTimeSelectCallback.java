/*
 * Handles a pick on the screen settings page for the time option. It shows the item's text, then,
 * only if a ChargerState is present, builds an 8-byte frame with the picked value and a trailing
 * checksum. It sends the frame through BleHelper to the device found by the mac in deviceDetails.
 * A ScreenTimeCallback holding that value gets the status and stores the value on SUCCESS.
 */
package app.device.callback;

import android.widget.TextView;

import app.ble.UpgradeCommands;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.pb.Pb51ScreenSettingActivity;

import app.device.ChargerState;
import app.model.DeviceDetails;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import device.viewmodel.DeviceViewModel;
import model.ValueLabel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Shows the selected item and sends it to the connected device.
 */
public final class ScreenTimeSelectCallback extends Lambda implements Function1 {
    public final Pb51ScreenSettingActivity activity;
    public final TextView view;

    public ScreenTimeSelectCallback(final TextView view, final Pb51ScreenSettingActivity activity) {
        super(1);
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object item) {
        final ValueLabel selectItemBean = (ValueLabel) item;
        Intrinsics.checkNotNullParameter(selectItemBean, "selectItemBean");
        view.setText(selectItemBean.text);
        final Pb51ScreenSettingActivity activity = this.activity;
        final int deviceFunc = selectItemBean.value;
        DeviceViewModel deviceViewModel = activity.getViewModel();
        ChargerState chargerState = deviceViewModel.chargerLive.getValue();
        // The label is already set before this check, so a missing ChargerState leaves the
        // displayed choice out of step with the device.
        if (chargerState == null)
            return Unit.INSTANCE;
        // Lazily create the shared command sender
        if (UpgradeCommands.instance == null) {
            synchronized (UpgradeCommands.class) {
                // Second null test under the lock, so that threads racing past the first test
                // still create only one instance.
                if (UpgradeCommands.instance == null) {
                    UpgradeCommands.instance = new UpgradeCommands();
                }
            }
        }
        Intrinsics.checkNotNull(UpgradeCommands.instance);

        DeviceViewModel deviceViewModel1 = activity.getViewModel();
        // If deviceDetails is empty, mac stays null and is handed to the lookup as is.
        DeviceDetails deviceInfo = deviceViewModel1.deviceDetails.getValue();
        String mac = null;
        if (deviceInfo != null) {
            mac = deviceInfo.getDeviceMac();
        }

        // The callback keeps deviceFunc, so the value stored after success is the value sent in
        // this frame.
        ScreenTimeCallback callback = new ScreenTimeCallback(activity, deviceFunc);

        BleHelper helper = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = BleHelper.getConnectedDevice(mac);
        // No connected device: the callback is told SEND_FAILURE right away and nothing is sent.
        if (device == null) {
            callback.invoke(device, SendStatus.SEND_FAILURE);
            return Unit.INSTANCE;
        }

        // Command frame, ending with its checksum
        byte[] cmd = new byte[8];
        cmd[0] = (byte) 0xAA;
        cmd[1] = (byte) 0x08;
        cmd[2] = (byte) 0x07;
        cmd[3] = (byte) 0x00;
        cmd[4] = (byte) 0x00;
        cmd[5] = (byte) 0x01;
        // Cast to byte keeps the low 8 bits, e.g. 258 (0x102) is sent as 2.
        cmd[6] = (byte) deviceFunc;
        // The checksum sees the frame with cmd[7] still 0 and is then written into cmd[7].
        cmd[7] = (byte) UpgradeCommands.checksum(8, cmd);
        helper.send(1, device, cmd, callback);
        return Unit.INSTANCE;
    }
}
