/*
 * Turns a duration picked in a wheel popup into a device command index and sends it to the current
 * device, with ModeParamsSwitchHandler as the result callback. The index is an offset, chosen from
 * the age group and the firmware version, plus the duration's position in the list given at
 * construction. If the current device's MAC is not connected, a disconnect tip is shown and
 * nothing is sent.
 */
package app.toothbrush.control3;

import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import kotlin.jvm.internal.Intrinsics;
import app.device.Tc51DeviceSettings;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.viewmodel2.ScanViewModel;
import com.blankj.utilcode.util.StringUtils;

public final class ModeDurationSelectListener implements PopupOptionWheelSelect.OnOptionSelectListener {
    public final Tc51ModeParamsActivity activity;
    /**
     * Options shown in the popup; their order sets the number added to the offset.
     */
    public final ArrayList<String> $durations;

    public ModeDurationSelectListener(Tc51ModeParamsActivity tc51ModeParamsActivity, ArrayList<String> arrayList) {
        this.activity = tc51ModeParamsActivity;
        this.$durations = arrayList;
    }

    /**
     * Cancelling sends nothing.
     */
    @Override // com.norvetix.framework.popup.PopupOptionWheelSelect.OnOptionSelectListener
    public void onCancel() {
    }

    @Override // com.norvetix.framework.popup.PopupOptionWheelSelect.OnOptionSelectListener
    public void onOptionSelected(String duration) {
        Tc51DeviceSettings value;
        Intrinsics.checkNotNullParameter(duration, "duration");
        // the command index offset depends on the age group and the firmware version
        int i = 9;
        Object obj = null;
        value = ((ScanViewModel) this.activity.getViewModel()).scanLive.getValue();
        if (value != null) {
            obj = Boolean.valueOf(value.getAgeGroup() == 1);
        }
        // A missing settings value counts as not age group 1, so the offset stays 9.
        boolean booleanValue = obj != null ? ((Boolean) obj).booleanValue() : false;
        if (booleanValue) {
            if (this.activity.firmwareVersion >= 2035) {
                i = 3;
            } else {
                i = 5;
            }
        }
        // For example, the third option (position 2) gives 3 + 2 = 5 for age group 1 with firmware
        // 2040, 5 + 2 = 7 for age group 1 with firmware 2000, and 9 + 2 = 11 for any other group.
        // A duration not in the list makes indexOf return -1, which gives one below the offset.
        final int indexOf = i + this.$durations.indexOf(duration);
        Tc51ModeParamsActivity tc51ModeParamsActivity = this.activity;
        DeviceDetails deviceDetails = ((ScanViewModel) tc51ModeParamsActivity.getViewModel()).resultLive.getValue();
        // When no details are present, a null MAC is passed to the check.
        if (!BleHelper.isMacConnected(deviceDetails != null ? deviceDetails.getDeviceMac() : null)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            return;
        }
        // lazily create the shared command sender
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        // The MAC is read from resultLive again for the send itself.
        DeviceDetails currentDetails = ((ScanViewModel) tc51ModeParamsActivity.getViewModel()).resultLive.getValue();
        TbDataCommands.setByteWithCallback36(indexOf, currentDetails != null ? currentDetails.getDeviceMac() : null, new ModeParamsSwitchHandler(tc51ModeParamsActivity, indexOf));
    }
}
