/*
 * Confirming the dialog makes the activity request the device's system info again; cancelling does
 * nothing.
 */
package com.norvetix.main.device.hd.controls

import com.norvetix.framework.utils.NativeDialogUtils

internal class Hd51WindSpeedConfirmCallback(private val activity: Hd51ControlsActivity) : NativeDialogUtils.DialogCallback {
    override fun onConfirm() {
        activity.getDeviceSysInfo()
    }

    override fun onCancel() {}

}
