/*
 * Adapts an Int callback to the activity by passing each value straight to setWorkMode.
 */
package com.norvetix.main.device.hd.controls

import kotlin.jvm.functions.Function1

internal class Hd51WorkModeListener(private val activity: Hd51ControlsActivity) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        activity.setWorkMode(p1)
    }
}
