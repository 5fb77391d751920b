/*
 * Handles a temperature pick from the popup by showing its label in the given TextView and then
 * having the activity rebuild its cycle-mode data.
 */
package com.norvetix.main.device.hd.controls

import android.widget.TextView

import com.norvetix.framework.bean.HdTempBean
import com.norvetix.framework.popup.PopupHdTempSelect

internal class Hd71CycleTempSelectListener(private val targetTv: TextView, private val activity: Hd71ControlsActivity): PopupHdTempSelect.OnClickListener {
    override fun onClick(tempData: HdTempBean) {
        targetTv.text = tempData.tempStr
        activity.setCycleModeData()
    }

}
