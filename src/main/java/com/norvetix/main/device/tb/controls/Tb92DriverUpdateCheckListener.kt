/*
 * Confirm handler for the TB92 driver update prompt. The product code arrives as a Ref.ObjectRef
 * rather than a plain string, and the ref is held until the user confirms. Only then is the
 * connection checked against the MAC from the view model's details.
 */
package com.norvetix.main.device.tb.controls

import com.blankj.utilcode.util.StringUtils
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.common.model.DriverUpdateInfo
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.main.R
import com.norvetix.main.device.tb.controls.viewmodel.ControlTbViewModel
import com.norvetix.main.ota.dfu.DfuOtaActivity
import kotlin.jvm.internal.Ref

// 驱动更新弹窗确认：设备已连接时启动 DFU OTA，否则提示未连接
class Tb92DriverUpdateCheckListener(
    private val activity: Tb92ControlActivity,
    private val productCode: Ref.ObjectRef<String>,
    private val info: DriverUpdateInfo
) : CommPopupListener {

    override fun onConfirm() {
        // The MAC is read with ?. here, so absent details reach isConnected as null; the !! reads
        // below run only on the connected branch.
        if (!BleHelpUtils.getInstance().isConnected((activity.mViewModel as ControlTbViewModel).deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
        } else {
            // Reading productCode.element at click time picks up any value written to the same Ref
            // after this listener was built. The trailing true matches the driver-update flag the
            // old TB listener passes to BleOtaActivity.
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
    }

    override fun onCancel() {}
}
