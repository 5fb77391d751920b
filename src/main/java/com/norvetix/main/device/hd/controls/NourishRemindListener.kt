/*
 * Handles the nourish reminder popup. Both buttons clear the nourish reminder flag in
 * ConnectedDeviceInfo, and confirming also opens HdNourishActivity from the activity.
 */
package com.norvetix.main.device.hd.controls

import com.norvetix.ble.entity.ConnectedDeviceInfo
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.main.device.hd.information.HdNourishActivity

class NourishRemindListener(private val activity: CyriTroActivity) : CommPopupListener {

    override fun onConfirm() {
        // The flag is cleared before the screen starts, so it is already false when
        // HdNourishActivity opens.
        ConnectedDeviceInfo.setShowNourishRemind(false)
        HdNourishActivity.start(activity)
    }

    override fun onCancel() {
        ConnectedDeviceInfo.setShowNourishRemind(false)
    }
}
