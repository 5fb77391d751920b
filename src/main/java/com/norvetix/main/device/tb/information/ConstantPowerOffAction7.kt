/*
 * Callable that clears the activity's isSwitchConstanPower flag each time it is invoked.
 */
package com.norvetix.main.device.tb.information

class ConstantPowerOffAction7(private val activity: TbDeviceSettingActivity) : (() -> Unit) {
    override fun invoke() {
        activity.isSwitchConstanPower = false
    }
}
