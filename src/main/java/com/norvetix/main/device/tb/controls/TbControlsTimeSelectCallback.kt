/*
 * Callback for a time-selection result that stays silent on success and shows a generic failure
 * toast on the UI thread when it fails.
 */
package com.norvetix.main.device.tb.controls

import com.blankj.utilcode.util.StringUtils
import com.clj.fastble.data.BleDevice
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.R

internal class TbControlsTimeSelectCallback(
    private val activity: TbControlsActivity
) : (Boolean, BleDevice?) -> Unit {
    override fun invoke(isSuccess: Boolean, device: BleDevice?) {
        activity.runOnUiThread {
            if (!isSuccess) {
                ToastUtils.showTips(StringUtils.getString(R.string.fail))
            }
        }
    }
}
