/*
 * Applies a chosen ValueLabel on the Tb92 control screen. It shows the label's text in textFourth,
 * then sends the value to the connected brush as an eight-byte frame through BleHelper. The
 * BleStatusUiPosterG callback built with the activity receives the send status. That status is
 * SEND_FAILURE when no connected device matches the MAC from the view model.
 */
package app.tb92.callback;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;

import app.binding2.ControlBinding;
import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.log.LogUtil;
import app.model.DeviceDetails;
import app.tb92.viewmodel.Tb92ControlViewModel;
import model.ValueLabel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TimeSelectListener extends Lambda implements Function1 {

    public final Tb92ControlActivity activity;

    public TimeSelectListener(Tb92ControlActivity tb92ControlActivity) {
        super(1);
        this.activity = tb92ControlActivity;
    }

    @Override
    public final Object invoke(Object valueLabel) {
        ValueLabel timeSelectBean = (ValueLabel) valueLabel;
        // The label text is shown before any send, so it changes even when the send fails.
        Intrinsics.checkNotNullParameter(timeSelectBean, "timeSelectBean");
        ((ControlBinding) this.activity.getBinding()).textFourth.setText(timeSelectBean.text);
        Tb92ControlActivity tb92ControlActivity = this.activity;
        int value = timeSelectBean.value;
        tb92ControlActivity.getClass();
        // Creates the shared TbDataCommands on first use. The same check is repeated below, before
        // the frame is built.
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        DeviceDetails deviceDetails = (DeviceDetails) ((Tb92ControlViewModel) tb92ControlActivity.getViewModel()).faults.getValue();
        String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        BleStatusUiPosterG callback = new BleStatusUiPosterG(tb92ControlActivity);
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice device = BleHelper.getConnectedDevice(deviceMac);
        // With no connection no frame is built, and the callback is told of the failure with a
        // null device.
        if (device == null) {
            callback.invoke(device, SendStatus.SEND_FAILURE);
            return Unit.INSTANCE;
        }
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        // 8-byte command carrying the selected value, closed by its checksum.
        byte[] data = new byte[8];
        data[0] = (byte) 170;
        data[1] = (byte) 2;
        data[2] = (byte) 534;
        data[3] = 0;
        data[4] = 0;
        data[5] = 1;
        // Only the low eight bits of value fit, so 5 stays 5 and 300 becomes 44.
        data[6] = (byte) value;
        // Computed last, while this slot still holds 0, so every other byte is already in place.
        data[7] = (byte) TbDataCommands.xorChecksum(8, data);
        // Logs the whole frame as a bracketed list of signed byte values.
        LogUtil.d(LogUtil.INSTANCE, "TbDataCommandManager + tbData---" + java.util.Arrays.toString(data), null, 14);
        bleHelper.send(36, device, data, callback);
        return Unit.INSTANCE;
    }
}
