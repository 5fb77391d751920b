/*
 * Switch callback passing the fade-in toggle state straight to setFadeIn.
 */
package com.norvetix.main.device.tb.controls

// 渐入开关回调
class Tb92FadeInCallback(private val activity: Tb92ControlActivity) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        activity.setFadeIn(isChecked)
    }
}
