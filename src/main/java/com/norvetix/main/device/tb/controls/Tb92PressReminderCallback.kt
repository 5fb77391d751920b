/*
 * Forwards the press reminder toggle and its enable and disable values unchanged to
 * setPressReminder.
 */
package com.norvetix.main.device.tb.controls

// 压力提醒设置回调
class Tb92PressReminderCallback(private val activity: Tb92ControlActivity) : (Boolean, Int, Int) -> Unit {
    override fun invoke(isChecked: Boolean, enableVal: Int, disableVal: Int) {
        activity.setPressReminder(isChecked, enableVal, disableVal)
    }
}
