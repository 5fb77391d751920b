/*
 * Handles a toggle of the tooth-area adjust check box in a BrushPositionSheet. It sends the
 * sheet's gear and the box state to the brush over BLE only when the device named by the sheet's
 * label is connected and DeviceCache reports fault code 0. Otherwise it shows a tip and flips the
 * box back. The nine-byte frame is logged through UpgradeLogHelper and then passed to
 * BleHelper.send. A DeviceStatusHandler, which also holds the requested on/off state, receives the
 * send result.
 */
package app.toothbrush.settings;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import app.ble2.BleHelper;
import app.ble2.SendStatus;
import cache.DeviceCache;
import kotlin.Unit;
import app.ble.TbDataCommands;
import app.ble.UpgradeLogHelper;
import app.binding2.StrengthAdjustDialogBinding;
import app.log.LogUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.toast.TipToaster;

public final class BluetoothSwitchCheckListener extends Lambda implements Function1 {
    /**
     * The sheet supplies the label, used as the MAC, plus the gear and the binding; checkNotNull
     * throws if the binding is null when a toggle arrives.
     */
    public final BrushPositionSheet owner;

    public BluetoothSwitchCheckListener(BrushPositionSheet brushPositionSheet) {
        super(1);
        this.owner = brushPositionSheet;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((CheckBox) obj, "it");
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        // The first guard checks the connection for the sheet's label; without one, nothing is
        // built or sent.
        if (!BleHelper.isMacConnected(this.owner.label)) {
            TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
            StrengthAdjustDialogBinding binding = this.owner.binding;
            Intrinsics.checkNotNull(binding);
            CompoundButton checkBox = binding.cbToothAreaAdjust;
            StrengthAdjustDialogBinding binding2 = this.owner.binding;
            Intrinsics.checkNotNull(binding2);
            // Inverts the box's current checked state so the change the user just made is reversed
            // on screen.
            checkBox.setChecked(!binding2.cbToothAreaAdjust.isChecked());
        } else if (DeviceCache.getFaultCode(this.owner.label) != 0) {
            TipToaster.showTip(TipToaster.INSTANCE, this.owner.getString(R.string.toothbrush_failure));
            StrengthAdjustDialogBinding binding3 = this.owner.binding;
            Intrinsics.checkNotNull(binding3);
            CompoundButton checkBox2 = binding3.cbToothAreaAdjust;
            StrengthAdjustDialogBinding binding4 = this.owner.binding;
            Intrinsics.checkNotNull(binding4);
            checkBox2.setChecked(!binding4.cbToothAreaAdjust.isChecked());
        } else {
            BrushPositionSheet brushPositionSheet = this.owner;
            StrengthAdjustDialogBinding binding5 = brushPositionSheet.binding;
            Intrinsics.checkNotNull(binding5);
            // The box state is encoded as 1 or 0; it goes into the frame and, as a boolean, into
            // the callback.
            int checked = binding5.cbToothAreaAdjust.isChecked() ? 1 : 0;
            // Creates the shared TbDataCommands instance on first use; the re-check inside the
            // lock stops two threads from each creating one.
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                }
            }
            Intrinsics.checkNotNull(TbDataCommands.instance);
            String mac = brushPositionSheet.label;
            int gear = brushPositionSheet.gear;
            DeviceStatusHandler callback = new DeviceStatusHandler(brushPositionSheet, checked != 0);
            BleDevice device = BleHelper.getConnectedDevice(mac);
            // A connection can report true yet yield no device; the callback then gets
            // SEND_FAILURE with a null device and nothing is sent.
            if (device == null) {
                callback.invoke(device, SendStatus.SEND_FAILURE);
                return Unit.INSTANCE;
            }
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                }
            }
            Intrinsics.checkNotNull(TbDataCommands.instance);
            // Frame: header, command bytes, gear, switch state, checksum.
            byte[] bs = new byte[9];
            bs[0] = (byte) 170;
            bs[1] = 2;
            bs[2] = (byte) 526;
            bs[3] = 0;
            bs[4] = 0;
            bs[5] = 2;
            bs[6] = (byte) gear;
            bs[7] = (byte) checked;
            // The checksum is computed over all nine bytes while slot 8 still holds its default 0,
            // and then stored there.
            bs[8] = (byte) TbDataCommands.xorChecksum(9, bs);
            LogUtil logger = LogUtil.INSTANCE;
            UpgradeLogHelper.appendLog(bs, new StringBuilder("TbDataCommandManager + tbData---"), logger, null, null, 14);
            // BleHelper reports the send result to the DeviceStatusHandler built above.
            bleHelper.send(37, device, bs, callback);
        }
        return Unit.INSTANCE;
    }
}
