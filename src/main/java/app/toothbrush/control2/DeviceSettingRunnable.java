/*
 * Deferred step for the device settings screen, run on whichever thread it is posted to. The mode
 * picks one of three actions on TbDeviceSettingActivity, and FactoryResetRunnable posts mode 1 one
 * second after a reset.
 */
package app.toothbrush.control2;

import android.view.View;

import app.binding2.ActivityTbSettingBinding;
import app.ble2.BleHelper;
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity;
import com.zalberex.norvetix.R;
import form.SettingViewModel;
import app.model.DeviceDetails;

/**
 * Takes (activity, mode), the reverse of the control-screen runnables. Mode 0 requests the status
 * after setup, mode 1 reconnects after a reset, and other modes show the extra rows.
 */
public final class DeviceSettingRunnable implements Runnable {
    /**
     * Every value other than 0 and 1 falls to the default branch.
     */
    public final int mode;
    public final TbDeviceSettingActivity activity;

    public DeviceSettingRunnable(TbDeviceSettingActivity tbDeviceSettingActivity, int i) {
        this.mode = i;
        this.activity = tbDeviceSettingActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = TbDeviceSettingActivity.REQUEST_CODE;
                this.activity.requestDeviceStatus();
                return;
            case 1:
                // The loading view is shown here, and this runnable does not dismiss it.
                this.activity.showLoadingRes(R.string.connecting);
                BleHelper bleHelper = BleHelper.Provider.getInstance();
                DeviceDetails value = ((SettingViewModel) this.activity.getViewModel()).deviceInfo.getValue();
                // Uses the shared BleHelper instance. The MAC is null when deviceInfo has no
                // value, and no connection callback is passed.
                bleHelper.connectByMac(value == null ? null : value.getDeviceMac(), null);
                return;
            default:
                ((ActivityTbSettingBinding) this.activity.getBinding()).tvSecond.setVisibility(View.VISIBLE);
                ((ActivityTbSettingBinding) this.activity.getBinding()).layoutFourth.setVisibility(View.VISIBLE);
                ((ActivityTbSettingBinding) this.activity.getBinding()).tvThird.setVisibility(View.VISIBLE);
                // Runs after the rows become visible and reapplies the stored constantPower flag.
                this.activity.updateModeSelection(this.activity.constantPower);
                return;
        }
    }
}
