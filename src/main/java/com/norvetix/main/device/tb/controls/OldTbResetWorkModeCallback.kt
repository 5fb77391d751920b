/*
 * Completion callback for resetWorkMode that hides loading, then calls resetData on success or
 * shows a restore-failed tip.
 */
package com.norvetix.main.device.tb.controls

import com.clj.fastble.data.BleDevice
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.R

// resetWorkMode 完成回调 → 重置页面数据/提示
class OldTbResetWorkModeCallback(
    private val activity: OldTbControlsActivity
) : (Boolean, BleDevice?) -> Unit {

    override fun invoke(success: Boolean, device: BleDevice?) {
        activity.dismissLoading()
        if (success) {
            activity.resetData()
        } else {
            // Only the tip is posted to the UI thread; dismissLoading and resetData run on the
            // invoking thread.
            activity.runOnUiThread { ToastUtils.showTips(R.string.restore_failed) }
        }
    }
}
