/*
 * Answers the dust-clean reminder dialog. Either choice turns the dust reminder off for the
 * current device's MAC, and confirming also opens the dust-clean screen.
 */
package com.norvetix.main.device.hd.controls

import com.norvetix.common.manager.CurrentDevice
import com.norvetix.framework.utils.NativeDialogUtils
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel
import com.norvetix.main.device.hd.information.Hd51DustCleanActivity

internal class Hd51DustRemindCallback(private val activity: Hd51ControlsActivity) : NativeDialogUtils.DialogCallback {
    override fun onConfirm() {
        // Device details must already be loaded, because a null value or MAC throws here before
        // the reminder is cleared or the screen opens.
        CurrentDevice.setDustRemind((activity.mViewModel as ControlHdViewModel).deviceDetailsData.value?.deviceMac!!,false)
        Hd51DustCleanActivity.start(activity)
    }

    override fun onCancel() {
        CurrentDevice.setDustRemind((activity.mViewModel as ControlHdViewModel).deviceDetailsData.value?.deviceMac!!,false)
    }

}
