/*
 * Picker callback for the HS51 mode. It writes the chosen label into the TextView, then checks
 * whether the device from the view model is connected. If it is and reports error code 0 or 35, an
 * 8-byte mode frame carrying the chosen value is built and sent through BleHelper with
 * HdModeSendCallback. Any other error code is shown on the activity. A disconnected device means
 * only the label changes.
 */
package callbacks;

import android.widget.TextView;

import app.model.DeviceDetails;

import app.ble2.BleHelper;
import app.ble2.SendStatus;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;

import app.ble.HdDataCommands;

import app.badge.DeviceErrorCodes;
import app.log.LogUtil;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.ValueLabel;

public final class Hs51ModeSelectListener extends Lambda implements Function1 {
    public final TextView textView;
    public final Hs51ControlsActivity activity;

    public Hs51ModeSelectListener(TextView view, Hs51ControlsActivity activity) {
        super(1);
        this.textView = view;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        ValueLabel selectItemBean = (ValueLabel) o;
        this.textView.setText(selectItemBean.text);
        Hs51ControlsActivity activity = this.activity;
        int mode = selectItemBean.value;
        BleHelper bleManager = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails deviceBean = activity.getViewModel().deviceDetails.getValue();
        String mac = deviceBean != null ? deviceBean.getDeviceMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            Object current = activity.getViewModel().deviceDetails.getValue();
            // The details are read again here and must still be present after the connection
            // check, or this throws.
            Objects.requireNonNull(current);
            int errorCode = DeviceErrorCodes.getErrorCode((DeviceDetails) current);
            if (errorCode != 0 && errorCode != 35) {
                activity.showErrorCode(errorCode);
            } else {
                DeviceDetails targetBean = activity.getViewModel().deviceDetails.getValue();
                String targetMac = targetBean != null ? targetBean.getDeviceMac() : null;
                HdModeSendCallback callback = HdModeSendCallback.INSTANCE;
                BleDevice device = BleHelper.getConnectedDevice(targetMac);
                // If no connected device is found, the callback receives SEND_FAILURE with a null
                // device and no frame is built.
                if (device == null) {
                    if (callback != null) {
                        callback.invoke(device, SendStatus.SEND_FAILURE);
                    }
                    return Unit.INSTANCE;
                }
                // Mode command frame; the last byte is the checksum
                byte[] bs = new byte[8];
                bs[0] = (byte) 170;
                bs[1] = (byte) 6;
                bs[2] = (byte) 1551;
                bs[3] = 0;
                bs[4] = 0;
                bs[5] = 1;
                // The cast keeps only the low 8 bits, so a mode of 256 would be sent as 0.
                bs[6] = (byte) mode;
                bs[7] = (byte) HdDataCommands.checksum(8, bs);
                // The frame is logged before it is sent.
                LogUtil.logBytes(bs, new StringBuilder("HdData: "), "LfDataCommandManager");
                bleManager.send(1, device, bs, callback);
            }
        }
        return Unit.INSTANCE;
    }
}
