/*
 * Handles a choice from the auto-off time wheel on the HS51 setting screen. It first requires the
 * current device to be connected, then strips the unit from the selected label, parses the minutes
 * and sends them through the shared HdDataCommands instance. The write result goes to a
 * DurationWriteCallback that keeps the original label for display, and cancelling the wheel does
 * nothing.
 */
package app.device.callbacks;

import app.ble2.BleHelper;
import app.ble.HdDataCommands;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.log.LogUtil;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.blankj.utilcode.util.StringUtils;
import kotlin.text.StringsKt;

/**
 * 类描述：HS51 设置页 自动关机时间选择完成 监听器
 */
public final class DurationSelectListener implements PopupOptionWheelSelect.OnOptionSelectListener {
    public final Hs51DeviceSettingActivity activity;

    public DurationSelectListener(Hs51DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOptionSelected(String selected) {
        DeviceDetails device;
        String deviceMac = null;
        Intrinsics.checkNotNullParameter(selected, "duration");

        BleHelper instance = BleHelper.Holder.INSTANCE;
        device = activity.getViewModel().deviceLiveData.getValue();
        if (device != null) {
            deviceMac = device.getDeviceMac();
        }
        instance.getClass();
        // Offline device: a disconnect toast is shown and nothing is parsed or sent.
        if (!BleHelper.isMacConnected(deviceMac)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            return;
        }
        // 去掉末尾 3 个字符的单位后取数值
        String minutesString = selected.substring(0, selected.length() - 3);
        Intrinsics.checkNotNullExpressionValue(minutesString, "substring(...)");
        // Example: "30 min" loses its last 3 characters to give "30 ", and trim leaves "30", so
        // minutes is 30. A label shorter than 3 characters makes substring throw, and a remainder
        // that is not an integer makes parseInt throw NumberFormatException.
        String numberPart = StringsKt.trim(minutesString).toString();
        int minutes = Integer.parseInt(numberPart);
        LogUtil.info(LogUtil.INSTANCE, "autoOffTime:" + minutes, null, 14);
        // Creates the shared HdDataCommands instance on first use under a class lock, checking
        // again inside the lock so a second thread that also saw null does not replace it.
        if (HdDataCommands.instance == null) {
            synchronized (HdDataCommands.class) {
                if (HdDataCommands.instance == null) {
                    HdDataCommands.instance = new HdDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        HdDataCommands singleton = HdDataCommands.instance;
        Intrinsics.checkNotNull(singleton);
        String deviceMac2 = null;
        // The MAC is read again from the view model at send time.
        DeviceDetails device2 = activity.getViewModel().deviceLiveData.getValue();

        if (device2 != null) {
            deviceMac2 = device2.getDeviceMac();
        }
        HdDataCommands.sendWordPayload59(minutes, deviceMac2, new DurationWriteCallback(activity, selected));
    }

    @Override
    public final void onCancel() {
    }
}
