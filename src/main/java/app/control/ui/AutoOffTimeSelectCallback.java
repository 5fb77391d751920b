/*
 * Handles the user's pick from the auto-off time wheel. If the current device's MAC is connected,
 * it strips the option's last three characters, parses the number and sends it through
 * HdDataCommands, with an AutoOffTimeResultAction to handle the outcome. If the device is not
 * connected, it only shows a disconnect toast. Cancelling the wheel does nothing.
 */
package app.control.ui;

import app.ble.HdDataCommands;
import app.ble2.BleHelper;
import app.log.LogUtil;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.viewmodel3.DeviceListViewModel;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.blankj.utilcode.util.StringUtils;
import kotlin.text.StringsKt;

/**
 * 当用户选择自动关机时间后，提取数字部分并通过BLE发送指令
 */
public final class AutoOffTimeSelectCallback implements PopupOptionWheelSelect.OnOptionSelectListener {
    public final Hd51DeviceSettingActivity activity;

    public AutoOffTimeSelectCallback(Hd51DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(final String duration) {
        Intrinsics.checkNotNullParameter(duration, "duration");
        DeviceDetails details = ((DeviceListViewModel) activity.getViewModel()).stateLiveData.getValue();
        // This is null when the view model has no device details yet, and that null is what the
        // connection check receives.
        String mac = details != null ? details.getDeviceMac() : null;
        boolean connected = BleHelper.isMacConnected(mac);
        if (!connected) {
            TipToaster.showTipInternal(TipToaster.INSTANCE,
                    StringUtils.getString(R.string.ble_disconnect));
        } else {
            // 去掉末尾三个字符后解析出数字
            String numStr = duration.substring(0, duration.length() - 3);
            Intrinsics.checkNotNullExpressionValue(numStr, "substring(...)");
            CharSequence trimmed = (CharSequence) numStr;
            // Example: "15 ab" becomes "15 " and then "15", giving 15. A string shorter than three
            // characters makes substring throw, and a non-numeric remainder makes parseInt throw
            // NumberFormatException.
            int autoOffTime = Integer.parseInt(StringsKt.trim(trimmed).toString());
            LogUtil.info(LogUtil.INSTANCE, "autoOffTime:" + autoOffTime, null, 14);

            // Creates the shared HdDataCommands instance on first use. The second null check
            // inside the lock stops a thread that waited on the lock from replacing an instance
            // another thread just made.
            if (HdDataCommands.instance == null) {
                synchronized (HdDataCommands.class) {
                    if (HdDataCommands.instance == null) {
                        HdDataCommands.instance = new HdDataCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(HdDataCommands.instance);

            DeviceDetails currentDetails = ((DeviceListViewModel) activity.getViewModel()).stateLiveData.getValue();
            String currentMac = currentDetails != null ? currentDetails.getDeviceMac() : null;

            HdDataCommands.sendWordPayload59(autoOffTime, currentMac, new AutoOffTimeResultAction(activity, duration));
        }
    }

    @Override
    public void onCancel() {
    }
}
