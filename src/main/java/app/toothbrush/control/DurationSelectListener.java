/*
 * Receives the brushing duration picked in a wheel popup. If the brush for the latest device MAC
 * is not connected, it only shows a not-connected tip. Otherwise it shows the picked text,
 * converts the first word from minutes to seconds, and sends the result as parameter 0 through
 * Tb32ControlActivity.sendParamValue. Cancelling does nothing.
 */
package app.toothbrush.control;

import app.ble2.BleHelper;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.zalberex.norvetix.R;

import java.util.List;
import kotlin.text.StringsKt;


public final class DurationSelectListener
        implements PopupOptionWheelSelect.OnOptionSelectListener {

    public final Tb32ControlActivity activity;

    public DurationSelectListener(Tb32ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOptionSelected(String option) {

        // The chosen text is displayed only when it is sent.
        String param = option;

        // ----------------------------------------------------
        // 2) 检查蓝牙是否连接
        // ----------------------------------------------------
        BleHelper bleHelper = BleHelper.Provider.getInstance();

        DeviceDetails deviceDetails = activity
                .getViewModel()
                .latestDataLiveData
                .getValue();

        String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;

        boolean connected = BleHelper.isMacConnected(mac);

        if (!connected) {

            TipToaster.showTipInternal(
                    TipToaster.INSTANCE,
                    StringUtils.getString(R.string.device_not_connected)
            );

        } else {

            // 1) 更新 VersionText 的值
            activity.getViewModel()
                    .versionText
                    .set(param);

            // ----------------------------------------------------
            // 3) 取第一个空格前的部分
            // ----------------------------------------------------
            List<String> tempTime = StringsKt.split(param, new String[]{" "}, false, 0);
            // For an option such as "2 mins" the split gives "2" and "mins", and only "2" is
            // converted; text with no space is converted whole.
            String time = androidx.activity.TimerValues.minutesToSeconds(tempTime.get(0));

            // Parameter 0 carries the duration in the string form that minutesToSeconds returns.
            Tb32ControlActivity.sendParamValue(activity, 0, time);
        }
    }

    /**
     * Dismissing the popup leaves both the displayed duration and the brush unchanged.
     */
    @Override
    public final void onCancel() {
        // no-op
    }
}
