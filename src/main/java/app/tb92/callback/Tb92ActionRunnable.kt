/*
 * Runs one posted step for the TB92 control screen: action 0 asks the activity to query device
 * info, and any other action first starts a flagged OTA upgrade once, then lays out the mode
 * controls from the device version. It reads and changes the activity's view model, binding and
 * pendingMode directly, so it must run on the main thread once those exist.
 */
package app.tb92.callback

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.tb92.viewmodel.EmptyCallbackB
import app.tb92.viewmodel.UpdateOtaCoroutine
import com.blankj.utilcode.util.SPUtils
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity
import com.zalberex.norvetix.R

class Tb92ActionRunnable(
    private val action: Int,
    private val activity: Tb92ControlActivity
) : Runnable {
    override fun run() {
        if (action == 0) {
            activity.queryDeviceInfo()
        } else {
            //根据ota的标志位尝试升级一次
            if (SPUtils.getInstance().getBoolean("BLE_UPGRADE_FLAG-" + activity.mViewModel.faults.value?.deviceId, false)) {
                // The per-device flag is cleared right after the upgrade is launched, so later
                // runs do not start it again; a null deviceId throws here.
                activity.mViewModel.launchUI({ _, _ -> }, UpdateOtaCoroutine(activity.mViewModel.faults.value?.deviceId!!, activity.deviceVersion, 0, 1, activity.mViewModel))
                SPUtils.getInstance().put("BLE_UPGRADE_FLAG-" + activity.mViewModel.faults.value?.deviceId!!, false)
            }

            if (activity.deviceVersion.isNotEmpty() && activity.deviceVersion.length >= 5) {
                // Characters 1 to 4 are read as a decimal number and compared with 0x0404, which
                // is 1028: "V1030" gives 1030 and shows the extra layouts, while "V1027" hides
                // them. Non-digits there make toInt throw.
                activity.pendingMode = activity.deviceVersion.substring(1, 5).toInt()
                val isA5 = activity.pendingMode >= 0x0404
                activity.binding.layoutEleventh.visibility = if (isA5) View.VISIBLE else View.GONE
                val horizontal = activity.resources.getDimensionPixelSize(R.dimen.dp_16)
                val vertical = if (isA5) activity.resources.getDimensionPixelSize(R.dimen.dp_12) else activity.resources.getDimensionPixelSize(R.dimen.dp_16)
                activity.binding.layoutSeventh.setPadding(horizontal, vertical, horizontal, vertical)

                // The edited params only take effect once they are assigned back to imvMode3
                // below.
                val layoutParams = activity.binding.imvMode3.layoutParams as ConstraintLayout.LayoutParams
                // Only one of topToTop or topToBottom points at tv_tb_deep_clean, and the other is reset to UNSET
                // so the two never conflict.
                if (isA5) {
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.topToBottom = R.id.tv_tb_deep_clean
                    layoutParams.topMargin = activity.resources.getDimensionPixelSize(R.dimen.dp_8)
                } else {
                    layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.topToTop = R.id.tv_tb_deep_clean
                    layoutParams.topMargin = 0
                }
                activity.binding.imvMode3.layoutParams = layoutParams
                activity.binding.layoutSixth.visibility = if (activity.pendingMode < 0x0404) View.GONE else View.VISIBLE
            }
        }
    }
}
