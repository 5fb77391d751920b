/*
 * Result callback for a time-selection write that ignores the device argument and does nothing on
 * success.
 */
package com.norvetix.main.device.tb.controls

import com.blankj.utilcode.util.StringUtils
import com.clj.fastble.data.BleDevice
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.R

// 时间选择写入结果回调：失败时提示
class OldTbTimeSelectCallback(
    private val activity: OldTbControlsActivity
) : (Boolean, BleDevice?) -> Unit {

    override fun invoke(success: Boolean, device: BleDevice?) {
        // The success check runs inside runOnUiThread, so the toast is shown on the main thread
        // whatever thread invokes this.
        activity.runOnUiThread {
            if (!success) {
                ToastUtils.showTips(StringUtils.getString(R.string.fail))
            }
        }
    }
}
