/*
 * Wheel-popup listener on the control screen that turns a chosen duration label into a setting
 * command. It sends only while the current device's MAC is connected: the label goes into the view
 * model's status text, its first word is converted with TimerValues.minutesToSeconds, and
 * sendAgeSetting is called with 0 and that value. Otherwise the disconnected tip is shown. Cancel
 * does nothing.
 */
package app.toothbrush.control3;

import androidx.activity.TimerValues;
import app.ble2.BleHelper;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.viewmodel2.Tc51ControlViewModel;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;
import kotlin.text.StringsKt;

public final class DurationSelectListener implements PopupOptionWheelSelect.OnOptionSelectListener {
    public final Tc51ControlActivity activity;

    public DurationSelectListener(Tc51ControlActivity tc51ControlActivity) {
        this.activity = tc51ControlActivity;
    }

    @Override
    public final void onOptionSelected(String duration) {
        Intrinsics.checkNotNullParameter(duration, "duration");
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails details = ((Tc51ControlViewModel) this.activity.getViewModel()).currentDevice.getValue();
        // str2 holds the MAC first and the converted duration later. A missing device leaves it
        // null, and that null is what isMacConnected receives.
        String str2 = null;
        if (details != null) {
            str2 = details.getDeviceMac();
        }
        if (BleHelper.isMacConnected(str2)) {
            ((Tc51ControlViewModel) this.activity.getViewModel()).statusText.set(duration);
            // Only the part before the first space is sent
            str2 = TimerValues.minutesToSeconds((String) StringsKt.split(duration, new String[]{" "}, false, 0).get(0));
            // For a label such as "2 min", only "2" reaches minutesToSeconds. A null result fails
            // this check and throws before sendAgeSetting is reached.
            Intrinsics.checkNotNullExpressionValue(str2, "tempDuration");
            Tc51ControlActivity.sendAgeSetting(this.activity, 0, str2);
            return;
        }
        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
    }

    @Override
    public final void onCancel() {
    }
}
