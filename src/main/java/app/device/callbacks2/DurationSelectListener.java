/*
 * Reacts to a pick in a wheel popup of durations by sending its number to the connected device.
 * After confirming that the view model's device is connected, it shows the picked text and parses
 * the number in front of the text's last character. It packs that number into a nine-byte frame
 * that ends in a checksum. The send result goes to the nested callback, and so does an immediate
 * SEND_FAILURE when no connected device is found; the callback refreshes the activity on success
 * or shows a failure tip.
 */
package app.device.callbacks2;

import com.clj.fastble.utils.ByteUtils;

import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.mm.MM61PracticalActivity;
import com.zalberex.norvetix.R;

import app.ble.ChecksumUtil;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.log.LogUtil;
import app.binding2.ActivityMm61UsefulOptionBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import device.mm61.viewmodel.StatusViewModel;
import com.blankj.utilcode.util.StringUtils;

/**
 * Sends the selected duration to the connected device, after stripping
 * the trailing unit character from the picked duration string.
 */
public final class DurationSelectListener implements PopupOptionWheelSelect.OnOptionSelectListener {
    public final MM61PracticalActivity activity;

    /**
     * Handles the send result: refreshes the device state on success, shows a failure tip otherwise.
     */
    public static final class DurationSendCallback extends Lambda implements Function2 {
        public final MM61PracticalActivity activity;

        public DurationSendCallback(MM61PracticalActivity mM61PracticalActivity) {
            super(2);
            this.activity = mM61PracticalActivity;
        }

        @Override
        public final Object invoke(Object device, Object result) {
            BleDevice bleDevice = (BleDevice) device;
            SendStatus status = (SendStatus) result;
            Intrinsics.checkNotNullParameter(status, "status");
            // Only SUCCESS refreshes. Every other status shows the generic failure tip, including
            // SEND_FAILURE from the missing-device path.
            if (status == SendStatus.SUCCESS) {
                int i = MM61PracticalActivity.NO_FLAG;
                this.activity.refreshDeviceState();
                return Unit.INSTANCE;
            }
            TipToaster.INSTANCE.showTipText(StringUtils.getString(R.string.fail));
            return Unit.INSTANCE;
        }
    }

    public DurationSelectListener(MM61PracticalActivity mM61PracticalActivity) {
        this.activity = mM61PracticalActivity;
    }

    @Override // com.norvetix.framework.popup.PopupOptionWheelSelect.OnOptionSelectListener
    public final void onOptionSelected(String duration) {
        Intrinsics.checkNotNullParameter(duration, "duration");
        BleHelper companion = BleHelper.Holder.INSTANCE;
        DeviceDetails deviceDetails = ((StatusViewModel) this.activity.getViewModel()).deviceLiveData.getValue();
        // This check comes before anything else, so a disconnected device leaves descText
        // unchanged and nothing is parsed or sent.
        if (!BleHelper.isMacConnected(deviceDetails != null ? deviceDetails.getDeviceMac() : null)) {
            TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
            return;
        }
        ((ActivityMm61UsefulOptionBinding) this.activity.getBinding()).descText.setText(duration);
        // Drops exactly one trailing character, so "120s" becomes "120" and parses to 120. An
        // empty string makes substring throw. Anything left that is not a plain integer makes
        // parseInt throw NumberFormatException. Both happen before any send.
        String substring = duration.substring(0, duration.length() - 1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        int parseInt = Integer.parseInt(substring);
        // Lazily creates the shared checksum helper.
        if (ChecksumUtil.instance == null) {
            synchronized (ChecksumUtil.class) {
                if (ChecksumUtil.instance == null) {
                    ChecksumUtil.instance = new ChecksumUtil();
                }
            }
        }
        Intrinsics.checkNotNull(ChecksumUtil.instance);
        MM61PracticalActivity mM61PracticalActivity = this.activity;
        DeviceDetails deviceDetails2 = ((StatusViewModel) mM61PracticalActivity.getViewModel()).deviceLiveData.getValue();
        String deviceMac = deviceDetails2 != null ? deviceDetails2.getDeviceMac() : null;
        DurationSendCallback durationSendCallback = new DurationSendCallback(mM61PracticalActivity);
        // Resolving to a connected BleDevice can still fail after the MAC check. The callback is
        // then called directly so the user sees the failure tip.
        com.clj.fastble.data.BleDevice bleDevice = BleHelper.getConnectedDevice(deviceMac);
        if (bleDevice == null) {
            durationSendCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            return;
        }
        byte[] busType = new byte[9];
        busType[0] = (byte) -86;
        busType[1] = 4;
        busType[2] = (byte) 1034;
        busType[3] = 0;
        busType[4] = 0;
        busType[5] = 2;
        byte[] valueBytes = ByteUtils.int2Bytes(parseInt);
        // Only the first two bytes returned by int2Bytes are sent, in the order it returns them, so
        // larger parsed values do not fit.
        busType[6] = valueBytes[0];
        busType[7] = valueBytes[1];
        // Written last, so it is taken over a frame whose other eight bytes are all set. The
        // length passed here is nine.
        busType[8] = (byte) ChecksumUtil.checksum(9, busType);
        LogUtil.logBytes(busType, new StringBuilder("VmData: "), "LfDataCommandManager");
        // Returns at once; the outcome arrives later through durationSendCallback.
        companion.send(48, bleDevice, busType, durationSendCallback);
    }

    @Override // com.norvetix.framework.popup.PopupOptionWheelSelect.OnOptionSelectListener
    public final void onCancel() {
    }
}
