/*
 * Answers the nourish reminder dialog. Both choices switch the nourish reminder off for the
 * current device's MAC, and only confirming opens the nourish screen.
 */
package com.norvetix.main.device.hd.controls

import com.norvetix.common.manager.CurrentDevice
import com.norvetix.framework.utils.NativeDialogUtils
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel
import com.norvetix.main.device.hd.information.HdNourishActivity

internal class Hd51NourishRemindCallback(private val activity: Hd51ControlsActivity) : NativeDialogUtils.DialogCallback {
    override fun onConfirm() {
        // This needs loaded device details with a MAC, or the !! throws before the flag is cleared
        // or the screen is opened.
        CurrentDevice.setNourishRemind((activity.mViewModel as ControlHdViewModel).deviceDetailsData.value?.deviceMac!!,false)
        HdNourishActivity.start(activity)
    }

    override fun onCancel() {
        CurrentDevice.setNourishRemind((activity.mViewModel as ControlHdViewModel).deviceDetailsData.value?.deviceMac!!,false)
    }

}
