/*
 * Confirming this driver-update popup opens BleOtaActivity for the view model's current device,
 * with this DriverUpdateInfo and no BLE info. Unlike the connect listener, it does not check the
 * connection first, and cancelling does nothing.
 */
package com.norvetix.main.device.tb.controls

import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.main.device.tb.controls.viewmodel.ControlTbViewModel
import com.norvetix.main.ota.BleOtaActivity

internal class TbControlsDriverUpdateListener(
    private val activity: TbControlsActivity,
    private val info: DriverUpdateInfo
) : CommPopupListener {
    override fun onConfirm() {
        // The BLE slot is null and the first flag is true, the reverse of the BLE listener; each
        // !! throws if the details are missing.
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

    override fun onCancel() {
    }
}
