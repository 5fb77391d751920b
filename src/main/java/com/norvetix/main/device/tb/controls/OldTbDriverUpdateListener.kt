/*
 * Confirm handler for a driver update prompt on the old TB controls screen. It first asks
 * BleHelpUtils whether the device's MAC is connected. If not, it shows a not-connected tip and
 * stops; otherwise it opens BleOtaActivity.
 */
package com.norvetix.main.device.tb.controls

import com.blankj.utilcode.util.StringUtils
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.common.model.DriverUpdateInfo
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.main.R
import com.norvetix.main.device.tb.controls.viewmodel.ControlTbViewModel
import com.norvetix.main.ota.BleOtaActivity

// 驱动更新弹窗确认 → BLE连接检查 → 启动 BleOtaActivity
class OldTbDriverUpdateListener(
    private val activity: OldTbControlsActivity,
    private val info: DriverUpdateInfo
) : CommPopupListener {

    override fun onConfirm() {
        // The MAC is read with ?. here, so missing details reach isConnected as null; the !! reads
        // below run only in the connected branch.
        if (!BleHelpUtils.getInstance().isConnected((activity.mViewModel as ControlTbViewModel).deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
        } else {
            // Compared with the BLE update call, the info moves to the driver slot and the first
            // boolean is true.
            BleOtaActivity.start(
                activity,
                (activity.mViewModel as ControlTbViewModel).deviceDetailsData.value?.deviceMac!!,
                (activity.mViewModel as ControlTbViewModel).deviceDetailsData.value?.deviceNo!!,
                (activity.mViewModel as ControlTbViewModel).deviceDetailsData.value?.deviceId!!,
                activity.productCode,
                "",
                null,
                info,
                true,
                false,
                ""
            )
        }
    }

    override fun onCancel() {}
}
