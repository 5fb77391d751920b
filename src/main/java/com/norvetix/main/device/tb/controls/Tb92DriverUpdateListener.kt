/*
 * Confirm handler for the TB92 driver update prompt that starts DfuOtaActivity directly, without
 * the connection check that Tb92DriverUpdateCheckListener makes.
 */
package com.norvetix.main.device.tb.controls

import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.main.device.tb.controls.viewmodel.ControlTbViewModel
import com.norvetix.main.ota.dfu.DfuOtaActivity
import kotlin.jvm.internal.Ref

// 驱动更新弹窗确认 -> 启动 DFU OTA
class Tb92DriverUpdateListener(
    private val activity: Tb92ControlActivity,
    private val productCode: Ref.ObjectRef<String>,
    private val info: DriverUpdateInfo
) : CommPopupListener {

    override fun onConfirm() {
        // Requires deviceDetailsData to hold a non-null MAC, number and id, or the !! reads throw.
        // productCode.element is read at confirm time.
        DfuOtaActivity.start(
            activity,
            (activity.mViewModel as ControlTbViewModel).deviceDetailsData.value?.deviceMac!!,
            (activity.mViewModel as ControlTbViewModel).deviceDetailsData.value?.deviceNo!!,
            (activity.mViewModel as ControlTbViewModel).deviceDetailsData.value?.deviceId!!,
            productCode.element,
            "",
            null,
            info,
            true
        )
    }

    override fun onCancel() {}
}
