/*
 * Switch callback passing the vibration warning toggle state straight to setVibrationWarning.
 */
package com.norvetix.main.device.tb.controls

// 震动预警开关回调
class Tb92VibrationWarningCallback(private val activity: Tb92ControlActivity) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        activity.setVibrationWarning(isChecked)
    }
}
