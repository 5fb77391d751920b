/*
 * An (Int) -> Unit callback that passes each mode to activity.setWorkMode.
 */
package com.norvetix.main.device.hd.controls

class WorkModeSelectListener(private val activity: CyriTroActivity) : Function1<Int, Unit> {

    override fun invoke(mode: Int) {
        activity.setWorkMode(mode)
    }
}
