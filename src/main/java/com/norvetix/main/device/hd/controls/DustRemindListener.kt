/*
 * Handles the dust reminder popup. Both buttons clear the dust reminder flag in
 * ConnectedDeviceInfo, and confirming also opens HdDustCleanActivity from the activity.
 */
package com.norvetix.main.device.hd.controls

import com.norvetix.ble.entity.ConnectedDeviceInfo
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.main.device.hd.information.HdDustCleanActivity

class DustRemindListener(private val activity: CyriTroActivity) : CommPopupListener {

    override fun onConfirm() {
        // The flag is cleared before the screen starts, so it is already false when
        // HdDustCleanActivity opens.
        ConnectedDeviceInfo.setShowDustRemind(false)
        HdDustCleanActivity.start(activity)
    }

    override fun onCancel() {
        ConnectedDeviceInfo.setShowDustRemind(false)
    }
}
