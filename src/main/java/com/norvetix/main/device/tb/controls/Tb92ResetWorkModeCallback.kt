/*
 * Completion callback for resetWorkMode on the TB92 screen that hides loading, then refetches mode
 * data with getModeData on success.
 */
package com.norvetix.main.device.tb.controls

import com.clj.fastble.data.BleDevice
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.R

// resetWorkMode 完成回调
class Tb92ResetWorkModeCallback(private val activity: Tb92ControlActivity) : (Boolean, BleDevice?) -> Unit {
    override fun invoke(isSuccess: Boolean, receiveSocketBean: BleDevice?) {
        activity.dismissLoading()
        if (isSuccess) {
            activity.getModeData()
        } else {
            // Only the tip is posted to the UI thread; dismissLoading and getModeData run on the
            // invoking thread.
            activity.runOnUiThread { ToastUtils.showTips(R.string.restore_failed) }
        }
    }
}
