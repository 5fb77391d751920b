/*
 * Writes the duration string picked in a PopupOptionWheelSelect into the TextView as it is, then
 * calls the activity's setCycleModeData.
 */
package com.norvetix.main.device.hd.controls

import android.widget.TextView
import com.norvetix.framework.popup.PopupOptionWheelSelect

class CycleTimeSelectListener(private val tv: TextView, private val activity: CyriTroActivity) : PopupOptionWheelSelect.OnClickListener {

    override fun onClick(duration: String) {
        tv.text = duration
        activity.setCycleModeData()
    }
}
