/*
 * Function object that sets the activity's isSwitchConstanPower to false on every invocation.
 */
package com.norvetix.main.device.tb.information

class ConstantPowerOffAction8(private val activity: TbDeviceSettingActivity) :

    (() -> Unit) {
    override fun invoke() {
        activity.isSwitchConstanPower = false

    }
}
