/*
 * Confirming the popup calls the activity's getDeviceSysInfo. Cancelling does nothing.
 */
package com.norvetix.main.device.hd.controls

import com.norvetix.framework.utils.CommPopupListener

class WindSpeedRefreshListener(private val activity: CyriTroActivity) : CommPopupListener {

    override fun onConfirm() {
        activity.getDeviceSysInfo()
    }

    override fun onCancel() {
    }
}
