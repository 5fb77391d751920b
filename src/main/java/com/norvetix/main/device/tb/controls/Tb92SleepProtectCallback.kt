/*
 * Switch callback passing the sleep protect toggle state straight to setSleepProtect.
 */
package com.norvetix.main.device.tb.controls

// 休眠保护开关回调
class Tb92SleepProtectCallback(private val activity: Tb92ControlActivity) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        activity.setSleepProtect(isChecked)
    }
}
