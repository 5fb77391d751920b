/*
 * Listener given to the duration wheel popup by DurationClickListener. It checks the connection
 * for the MAC held in the view model's faults, then keeps the picked label for display. It sends
 * the label's numeric part, converted with TimerValues.minutesToSeconds, to the activity as
 * parameter 0 through setParameter.
 */
package app.tb92.callback;

import app.ble2.BleHelper;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.zalberex.norvetix.R;
import app.model.DeviceDetails;
import kotlin.jvm.internal.Intrinsics;
import app.toast.TipToaster;
import kotlin.text.StringsKt;

/** Stores the chosen duration and sends it to the device when connected. */
public final class DurationSelectCallback implements PopupOptionWheelSelect.OnOptionSelectListener {
    public final Tb92ControlActivity controlActivity;

    public DurationSelectCallback(final Tb92ControlActivity tb92ControlActivity) {
        this.controlActivity = tb92ControlActivity;
    }

    /**
     * The duration is stored and sent only while connected; otherwise the tip shows and the
     * shown value stays.
     */
    @Override
    public final void onOptionSelected(final String duration) {
        Intrinsics.checkNotNullParameter((Object)duration, "duration");
        final Tb92ControlActivity controlActivity = this.controlActivity;
        final BleHelper instance = BleHelper.Provider.getInstance();
        final DeviceDetails deviceDetails = controlActivity.getViewModel().faults.getValue();
        String deviceMac = null;
        if (deviceDetails != null) {
            deviceMac = deviceDetails.getDeviceMac();
        }
        instance.getClass();
        // A null MAC, caused by missing device details, is passed as is to isMacConnected.
        if (!BleHelper.isMacConnected(deviceMac)) {
            TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
            return;
        }
        // valueText receives the full label including its unit, while only the first
        // space-separated token, the number, is converted and sent.
        controlActivity.getViewModel().valueText.set(duration);
        final String tempDuration = androidx.activity.TimerValues.minutesToSeconds((String) StringsKt.split(duration, new String[] { " " }, false, 0).get(0));
        Intrinsics.checkNotNullExpressionValue((Object)tempDuration, "tempDuration");
        Tb92ControlActivity.setParameter(controlActivity, 0, tempDuration);
    }

    /**
     * Dismissing the wheel leaves valueText and the device unchanged.
     */
    @Override
    public final void onCancel() {
    }
}
