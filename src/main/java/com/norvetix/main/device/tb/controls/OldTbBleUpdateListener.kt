/*
 * Confirm handler for a BLE update prompt on the old TB controls screen. On confirm it reads the
 * device MAC, number and id from the view model's loaded device details and opens BleOtaActivity
 * with the given BleUpdateInfo. Cancel does nothing.
 */
package com.norvetix.main.device.tb.controls

import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.main.device.tb.controls.viewmodel.ControlTbViewModel
import com.norvetix.main.ota.BleOtaActivity

// BLE 升级弹窗确认 → 启动 BLE OTA
class OldTbBleUpdateListener(
    private val activity: OldTbControlsActivity,
    private val info: BleUpdateInfo
) : CommPopupListener {

    override fun onConfirm() {
        // Requires deviceDetailsData to hold non-null MAC, number and id, or the !! reads throw.
        // No connection check is made here, unlike the driver update listener.
        BleOtaActivity.start(
            activity,
            (activity.mViewModel as ControlTbViewModel).deviceDetailsData.value?.deviceMac!!,
            (activity.mViewModel as ControlTbViewModel).deviceDetailsData.value?.deviceNo!!,
            (activity.mViewModel as ControlTbViewModel).deviceDetailsData.value?.deviceId!!,
            activity.productCode,
            "",
            info,
            null,
            false,
            false,
            ""
        )
    }

    override fun onCancel() {}
}
