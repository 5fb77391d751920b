/*
 * Confirm handler for the reset-work-mode prompt. It shows loading, asks BleManager to set the
 * work model for the current tab on the connected device, then dismisses loading and posts a
 * success or failure handler to the UI thread. Cancel does nothing.
 */
package com.zalberex.norvetix.ui.activity

import com.lorvinix.basics.utils.CommPopupListener
import com.zalberex.norvetix.entity.ConnectedDeviceInfo
import com.zalberex.norvetix.utils.BleManager

class ResetWorkModeListener(private val activity: ControlActivity) : CommPopupListener {

    override fun onConfirm() {
        activity.showLoading()
        BleManager.getInstance().setWorkModel(
            ConnectedDeviceInfo.currentDevice,
            activity.mBinding.dslTabLayout.currentItemIndex
        ) { b, _ ->

            activity.dismissLoading()

            if (b) {
                activity.runOnUiThread(OnResetWorkModeSuccess(activity))
            } else {
                activity.runOnUiThread(OnResetWorkModeFail())
            }
        }
    }

    override fun onCancel() {
    }
}
