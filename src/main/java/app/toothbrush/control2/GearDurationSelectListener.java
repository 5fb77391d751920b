/*
 * Applies a duration picked from a wheel popup on the controls screen. Once the device MAC is
 * found connected and canOperate allows it, the chosen label is stored in timerState and its first
 * word is converted into an int. That value is sent with the selected tab index through
 * TbDataCommands, and DurationResultCallback handles the send result.
 */
package app.toothbrush.control2;

import app.binding2.TbControlBinding;
import app.ble2.BleHelper;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.zalberex.norvetix.R;
import app.ble.TbDataCommands;
import kotlin.Unit;
import form.ControlViewModel;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import kotlin.text.StringsKt;

public final class GearDurationSelectListener implements PopupOptionWheelSelect.OnOptionSelectListener {
    public final TbControlsActivity activity;

    public GearDurationSelectListener(TbControlsActivity tbControlsActivity) {
        this.activity = tbControlsActivity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onOptionSelected(String durationLabel) {
        DeviceDetails value = ((ControlViewModel) this.activity.getViewModel()).deviceInfoLiveData.getValue();
        String sendMac = null;
        String deviceMac = value == null ? null : value.getDeviceMac();
        if (!BleHelper.isMacConnected(deviceMac)) {
            TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
        } else if (this.activity.canOperate(null)) {
            ((ControlViewModel) this.activity.getViewModel()).timerState.set(durationLabel);
            // Keep only the numeric part before the first space, e.g. "120 s"
            String durationText = androidx.activity.TimerValues.minutesToSeconds((String) StringsKt.split(durationLabel, new String[]{" "}, false, 0).get(0));
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            int currentItemIndex = ((TbControlBinding) this.activity.getBinding()).tabLayout.getCurrentItemIndex();
            // Throws NumberFormatException unless minutesToSeconds returned a plain integer
            // string.
            int durationValue = Integer.parseInt(durationText);
            // The MAC is read again for the send, and it is null when the LiveData has no value.
            DeviceDetails sendDetails = ((ControlViewModel) this.activity.getViewModel()).deviceInfoLiveData.getValue();
            if (sendDetails != null) {
                sendMac = sendDetails.getDeviceMac();
            }
            TbDataCommands.sendWordWithCallback(currentItemIndex, durationValue, sendMac, new DurationResultCallback(this.activity));
        }
    }
}
