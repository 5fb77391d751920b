/*
 * Copies one DeviceStatus report into the settings activity: the emergency-power checkbox, the
 * constantPower, batteryLevel and airplaneMode fields, and then updateModeSelection with the new
 * constant-power flag. The mode value only changes the order of these steps. deviceInfoBean is
 * dereferenced in every branch, so it must not be null.
 */
package app.toothbrush.control2;

import app.binding2.ActivityTbSettingBinding;
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity;
import app.device.DeviceStatus;

public final class DeviceInfoUpdateRunnable implements Runnable {
    /**
     * Any value other than 0 takes the default branch.
     */
    public final int mode;
    public final TbDeviceSettingActivity activity;
    public final DeviceStatus deviceInfoBean;

    public DeviceInfoUpdateRunnable(TbDeviceSettingActivity tbDeviceSettingActivity, DeviceStatus deviceStatus, int i) {
        this.mode = i;
        this.activity = tbDeviceSettingActivity;
        this.deviceInfoBean = deviceStatus;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ActivityTbSettingBinding) this.activity.getBinding()).checkBox.setChecked(this.deviceInfoBean.isEmergencyPower());
                this.activity.constantPower = this.deviceInfoBean.isConstantPower();
                // batteryLevel comes from getLeavel and is copied as given, with no range check.
                this.activity.batteryLevel = this.deviceInfoBean.getLeavel();
                this.activity.airplaneMode = this.deviceInfoBean.isAirPlane();
                // The fresh flag is passed directly, although activity.constantPower already holds
                // the same value at this point.
                this.activity.updateModeSelection(this.deviceInfoBean.isConstantPower());
                return;
            // Here updateModeSelection runs before airPlane and the checkbox are updated, so during
            // that call they still hold their previous values. Mode 0 updates everything first.
            default:
                this.activity.constantPower = this.deviceInfoBean.isConstantPower();
                this.activity.batteryLevel = this.deviceInfoBean.getLeavel();
                this.activity.updateModeSelection(this.deviceInfoBean.isConstantPower());
                this.activity.airplaneMode = this.deviceInfoBean.isAirPlane();
                ((ActivityTbSettingBinding) this.activity.getBinding()).checkBox.setChecked(this.deviceInfoBean.isEmergencyPower());
                return;
        }
    }
}
