/*
 * Handles the choice on a popup that offers a BLE update. Confirming opens BleOtaActivity for the
 * device held in the controls view model, passing this BleUpdateInfo and no driver info.
 * Cancelling does nothing.
 */
package com.norvetix.main.device.tb.controls

import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.main.device.tb.controls.viewmodel.ControlTbViewModel
import com.norvetix.main.ota.BleOtaActivity

internal class TbControlsBleUpdateListener(
    private val activity: TbControlsActivity,
    private val info: BleUpdateInfo
) : CommPopupListener {
    override fun onConfirm() {
        // The device mac, number and id must already be loaded, because each !! throws if any of
        // them is null.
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

    override fun onCancel() {
    }
}
