/*
 * Switch callback passing the area toggle state straight to setAreaOpen.
 */
package com.norvetix.main.device.tb.controls

// 区域开启/关闭开关回调
class Tb92AreaOpenCallback(private val activity: Tb92ControlActivity) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        activity.setAreaOpen(isChecked)
    }
}
