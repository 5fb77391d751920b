/*
 * Handles an auto-off time picked from the option wheel on the HD71 settings screen. It first
 * checks that the device MAC from the view model's live data is connected. It then parses the
 * number in front of the option's unit, logs it and sends it with
 * HdDataCommands.sendWordPayload59, and AutoOffTimeConnectCallback receives the result. Cancelling
 * the wheel does nothing.
 */
package app.delay;

import app.ble.HdDataCommands;
import app.ble2.BleHelper;
import app.hd71.work.ProfileViewModel;
import app.log.LogUtil;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.framework.popup.PopupOptionWheelSelect.OnOptionSelectListener;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 自动关机时间选择监听器
 */
public final class AutoOffTimeSelectListener implements OnOptionSelectListener {

    public final Hd71DeviceSettingActivity activity;

    public AutoOffTimeSelectListener(Hd71DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(String duration) {
        DeviceDetails details = ((ProfileViewModel) activity.getViewModel()).resultLiveData.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        // When isMacConnected returns false, only a toast is shown and no command is sent.
        if (!BleHelper.isMacConnected(mac)) {
            TipToaster.showTip(TipToaster.Companion, StringUtils.getString(com.zalberex.norvetix.R.string.ble_disconnect));
            return;
        }

        // 去掉选项末尾三个字符的单位
        String str = duration.substring(0, duration.length() - 3);
        // Example: "120xyz" loses its last three characters, becomes "120" and parses to 120. Text
        // shorter than three characters makes substring throw, and a remainder that is not a
        // number makes parseInt throw NumberFormatException.
        int autoOffTime = Integer.parseInt(StringsKt.trim(str).toString());

        LogUtil.info(LogUtil.INSTANCE, "autoOffTime:" + autoOffTime, null, 14);
        // Double-checked lazy creation of the shared command helper under the class lock.
        if (HdDataCommands.instance == null) {
            synchronized (HdDataCommands.class) {
                if (HdDataCommands.instance == null) {
                    HdDataCommands.instance = new HdDataCommands();
                }
            }
        }
        // This only asserts that the instance exists; sendWordPayload59 itself is called
        // statically on the class.
        Intrinsics.checkNotNull(HdDataCommands.instance);
        // The live data is read a second time instead of reusing the MAC checked above, so a value
        // posted in between is the one used for sending.
        DeviceDetails currentDetails = ((ProfileViewModel) activity.getViewModel()).resultLiveData.getValue();
        // The callback receives the raw option text, unit included, rather than the parsed number.
        HdDataCommands.sendWordPayload59(
                autoOffTime,
                currentDetails != null ? currentDetails.getDeviceMac() : null,
                new AutoOffTimeConnectCallback(activity, duration)
        );
    }

    @Override
    public void onCancel() {
    }

}
