/*
 * Shows the temperature picked in a PopupHdTempSelect popup in the given TextView, then calls the
 * activity's setCycleModeData.
 */
package com.norvetix.main.device.hd.controls

import android.widget.TextView
import com.norvetix.framework.bean.HdTempData
import com.norvetix.framework.popup.PopupHdTempSelect

class CycleTempSelectListener(private val targetTv: TextView, private val activity: CyriTroActivity) : PopupHdTempSelect.OnClickListener {

    override fun onClick(tempData: HdTempData) {
        targetTv.text = tempData.tempStr
        // This call runs after the new text is set, so the TextView already holds the picked
        // value.
        activity.setCycleModeData()
    }
}
