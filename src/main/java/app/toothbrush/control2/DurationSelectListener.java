/*
 * Handles a brushing duration picked from the wheel popup. After checking that the device is
 * connected and airplane mode is off, it stores the choice in the view model. It then sends the
 * choice to the toothbrush as a seven-byte command, and DurationSendCallback receives the result.
 */
package app.toothbrush.control2;

import androidx.activity.TimerValues;

import app.ble.BleCommandSender;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.zalberex.norvetix.R;
import form.ControlViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DurationSelectListener implements PopupOptionWheelSelect.OnOptionSelectListener {

    public final OldTbControlsActivity activity;

    public DurationSelectListener(OldTbControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOptionSelected(String duration) {
        Intrinsics.checkNotNullParameter(duration, "duration");
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails details = ((ControlViewModel) this.activity.getViewModel()).deviceLiveData.getValue();
        String connectedMac = details != null ? details.getDeviceMac() : null;
        // Refused with a toast when the device is not connected, and nothing is stored.
        if (!BleHelper.isMacConnected(connectedMac)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
            return;
        }
        // A false result from checkAirplaneOff also stops here, before the choice is stored.
        if (!this.activity.checkAirplaneOff(null)) {
            return;
        }
        ((ControlViewModel) this.activity.getViewModel()).durationState.set(duration);
        // Only the text before the first space is converted, so for "2 mins" the part "2" is used,
        // and text with no space is used whole.
        List split = StringsKt.split(duration, new String[]{" "}, false, 0);
        int i = 0;
        String tempDuration = TimerValues.minutesToSeconds((String) split.get(0));
        if (BleCommandSender.instance == null) {
            synchronized (BleCommandSender.class) {
                if (BleCommandSender.instance == null) {
                    BleCommandSender.instance = new BleCommandSender();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(BleCommandSender.instance);

        DeviceDetails currentDetails = ((ControlViewModel) this.activity.getViewModel()).deviceLiveData.getValue();
        String deviceMac = currentDetails != null ? currentDetails.getDeviceMac() : null;

        Intrinsics.checkNotNullExpressionValue(tempDuration, "tempDuration");
        // parseInt throws NumberFormatException if the converted text is not a plain integer.
        int parseInt = Integer.parseInt(tempDuration);
        DurationSendCallback durationSendCallback = new DurationSendCallback(this.activity);
        BleDevice device = BleHelper.getConnectedDevice(deviceMac);
        // With no connected device, the callback is told SEND_FAILURE with a null device, and
        // nothing is sent.
        if (device == null) {
            durationSendCallback.invoke(device, SendStatus.SEND_FAILURE);
            return;
        }
        // Bytes 0 to 3 are fixed, bytes 4 and 5 take the first two bytes of int2Bytes of the
        // duration, and byte 6 holds the checksum.
        byte[] command = {0, 0, 0, 0, 0, 0, 0};
        command[0] = -86;
        command[1] = 5;
        command[2] = 1;
        command[3] = 2;
        byte[] durationBytes = com.clj.fastble.utils.ByteUtils.int2Bytes(parseInt);
        command[4] = durationBytes[0];
        command[5] = durationBytes[1];
        // Last byte is the XOR checksum of the preceding bytes
        int checksum = 0;
        // Bytes are sign-extended into the int, but the cast back to byte keeps only the low eight
        // bits, so the result is a byte-wise XOR. The four fixed bytes alone XOR to -84.
        for (; i < 6; i++) {
            checksum ^= command[i];
        }
        command[6] = (byte) checksum;
        bleHelper.send(7, device, command, durationSendCallback);
    }

    @Override
    public final void onCancel() {
    }
}
