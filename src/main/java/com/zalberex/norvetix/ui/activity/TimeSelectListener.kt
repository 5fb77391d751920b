/*
 * Handles a duration picked on the option wheel. The chosen text is shown at once through the view
 * model's timeLabel. Then, if a device is connected and canProceed allows it, the leading number
 * is converted to seconds and sent as the mode run time, and the write result goes to
 * OnCacheDataWithIsSync on the UI thread.
 */
package com.zalberex.norvetix.ui.activity

import com.blankj.utilcode.util.StringUtils
import com.lorvinix.basics.utils.CalculateUtils
import com.lorvinix.basics.utils.ToastHelper
import com.zalberex.norvetix.R
import com.zalberex.norvetix.entity.ConnectedDeviceInfo
import com.zalberex.norvetix.ui.popup.PopupOptionWheelSelect
import com.zalberex.norvetix.utils.BleManager

class TimeSelectListener(private val activity: ControlActivity) : PopupOptionWheelSelect.OnOptionSelectedListener {

    override fun onOptionSelected(str: String) {
        // The label changes even when the send below is refused, so the screen can show a time the
        // device never received.
        activity.viewModel.timeLabel.set(str)

        if (ConnectedDeviceInfo.currentDevice == null) {
            ToastHelper.showShort(StringUtils.getString(R.string.tip_have_not_connected_device))
            return
        }

        if (!activity.canProceed()) return

        // Only the word before the first space is used, and it must be numeric. For "2 min", "2" ×
        // 60 gives 120, which is sent as an Int.
        val time = str.split(" ")[0]

        val min = CalculateUtils.multiplyDecimal(time, "60", 0)
        BleManager.getInstance().setModeRunTime(ConnectedDeviceInfo.currentDevice, min.toInt()) { b, _ ->
            activity.runOnUiThread(OnCacheDataWithIsSync(b))
        }
    }
}
