/*
 * Switch callback passing the spin toggle state straight to setSpin.
 */
package com.norvetix.main.device.tb.controls

// spin 开关回调
class Tb92SpinCallback(private val activity: Tb92ControlActivity) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        activity.setSpin(isChecked)
    }
}
