/*
 * Forwards the wakeup toggle and its value unchanged to the activity's setWakeup.
 */
package com.norvetix.main.device.tb.controls

// 唤醒开关及数值回调
class Tb92WakeupCallback(private val activity: Tb92ControlActivity) : (Boolean, Int) -> Unit {
    override fun invoke(isChecked: Boolean, enableVal: Int) {
        activity.setWakeup(isChecked, enableVal)
    }
}
