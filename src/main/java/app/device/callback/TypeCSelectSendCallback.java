/*
 * Handles a port-mode pick on the Type-C page. It shows the item's text, and if a ChargerState
 * exists, sends a 9-byte frame holding the activity's current typeCMode and the picked mode to the
 * device found by the stored mac. A TypeCModeCallback bound to the picked mode receives the
 * status. On SUCCESS it stores the mode for the first or second port and posts a UI refresh.
 */
package app.device.callback;

import android.widget.TextView;

import app.ble.UpgradeCommands;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.pb.Pb51TypeCActivity;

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
 * Shows the selected item and sends the port mode for the current port to the connected device.
 */
public final class TypeCSelectSendCallback extends Lambda implements Function1 {
    public final Pb51TypeCActivity activity;
    public final TextView view;

    public TypeCSelectSendCallback(final TextView view, final Pb51TypeCActivity activity) {
        super(1);
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object item) {
        final ValueLabel selectItemBean = (ValueLabel) item;
        Intrinsics.checkNotNullParameter(selectItemBean, "selectItemBean");
        view.setText(selectItemBean.text);
        final Pb51TypeCActivity activity = this.activity;
        final int typeCMode = selectItemBean.value;
        DeviceViewModel deviceViewModel = activity.getViewModel();
        ChargerState chargerState = deviceViewModel.chargerLive.getValue();
        // The text is already changed here, so a missing ChargerState leaves the new label showing
        // without any send.
        if (chargerState == null)
            return Unit.INSTANCE;
        // Lazily create the shared command sender
        if (UpgradeCommands.instance == null) {
            synchronized (UpgradeCommands.class) {
                // The second test runs under the lock, so racing threads create only one instance.
                if (UpgradeCommands.instance == null) {
                    UpgradeCommands.instance = new UpgradeCommands();
                }
            }
        }
        Intrinsics.checkNotNull(UpgradeCommands.instance);

        // This typeCMode field selects the port in the frame. TypeCModeCallback reads the same
        // field again when the status arrives, to pick which port's mode to store.
        int typeCModeInt = activity.typeCMode;
        DeviceViewModel deviceViewModel1 = activity.getViewModel();
        DeviceDetails deviceDetails = deviceViewModel1.deviceDetails.getValue();
        String mac = null;
        if (deviceDetails != null) {
            mac = deviceDetails.getDeviceMac();
        }

        // The picked mode is captured here, so the mode stored after success is the one sent in
        // cmd[7].
        TypeCModeCallback callback = new TypeCModeCallback(typeCMode, activity);

        BleHelper helper = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = BleHelper.getConnectedDevice(mac);
        // No connected device: the callback gets SEND_FAILURE at once, so the fail tip appears and
        // nothing is stored.
        if (device == null) {
            callback.invoke(device, SendStatus.SEND_FAILURE);
            return Unit.INSTANCE;
        }

        // Command frame, ending with its checksum
        byte[] cmd = new byte[9];
        cmd[0] = (byte) 0xAA;
        cmd[1] = (byte) 0x08;
        cmd[2] = (byte) 0x03;
        cmd[3] = (byte) 0x00;
        cmd[4] = (byte) 0x00;
        cmd[5] = (byte) 0x02;
        cmd[6] = (byte) typeCModeInt;
        // Each cast keeps the low 8 bits, so a mode of 511 (0x1FF) is sent as 0xFF.
        cmd[7] = (byte) typeCMode;
        // The checksum is taken over 9 bytes with cmd[8] still 0, and the result then fills
        // cmd[8].
        cmd[8] = (byte) UpgradeCommands.checksum(9, cmd);
        helper.send(1, device, cmd, callback);
        return Unit.INSTANCE;
    }
}
