/*
 * Callback for the result of a work-mode reset: it always hides the loading indicator, then
 * reloads the screen's data on success or shows a restore-failed toast on the UI thread.
 */
package com.norvetix.main.device.tb.controls

import com.clj.fastble.data.BleDevice
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.R

internal class TbControlsResetWorkModeCallback(
    private val activity: TbControlsActivity
) : (Boolean, BleDevice?) -> Unit {
    override fun invoke(isSuccess: Boolean, device: BleDevice?) {
        activity.dismissLoading()
        if (isSuccess) {
            activity.resetData()
        } else {
            activity.runOnUiThread {
                ToastUtils.showTips(R.string.restore_failed)
            }
        }
    }
}
