/*
 * Handles the popup for a driver update that needs a live Bluetooth link. Confirming first checks
 * that the device is connected, then opens BleOtaActivity with this DriverUpdateInfo. Cancelling
 * does nothing.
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

internal class TbControlsDriverConnectListener(
    private val activity: TbControlsActivity,
    private val info: DriverUpdateInfo
) : CommPopupListener {
    override fun onConfirm() {
        // A null mac is passed straight to isConnected; if no connection is reported, the user
        // sees a toast and no update screen opens.
        if (!BleHelpUtils.getInstance().isConnected((activity.mViewModel as ControlTbViewModel).deviceDetailsData.value?.deviceMac)) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }
        // These arguments match the plain driver listener: the BLE slot is null, the driver info
        // is set and the first flag is true.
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
