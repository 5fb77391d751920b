/*
 * Handles a duration picked on the wheel popup by writing it to the given TextView and then having
 * the activity refresh cycle-mode data.
 */
package com.norvetix.main.device.hd.controls

import android.widget.TextView

import com.norvetix.framework.popup.PopupOptionWheelSelect

internal class Hd71CycleTimeSelectListener(private val tv: TextView, private val activity: Hd71ControlsActivity) : PopupOptionWheelSelect.OnClickListener {
    override fun onClick(duration: String) {
        tv.text = duration
        activity.setCycleModeData()
    }

}
