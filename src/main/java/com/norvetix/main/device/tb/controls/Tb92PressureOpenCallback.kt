/*
 * Switch callback passing the pressure toggle state straight to setPressureOpen.
 */
package com.norvetix.main.device.tb.controls

// 压力感应开关回调
class Tb92PressureOpenCallback(private val activity: Tb92ControlActivity) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        activity.setPressureOpen(isChecked)
    }
}
