/*
 * Confirm handler for a find-latest-OTA prompt. It opens BleOtaActivity from a scanned BleDevice
 * instead of view model details, passing deviceType where the other listeners pass a product code.
 */
package com.norvetix.main.device.tb.controls

import com.clj.fastble.data.BleDevice
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.main.ota.BleOtaActivity

// "查找最新Ota" 弹窗的确认回调 → 启动 BleOtaActivity
class OldTbFindOtaListener(
    private val activity: OldTbControlsActivity,
    private val device: BleDevice?,
    private val deviceType: String
) : CommPopupListener {

    override fun onConfirm() {
        // device must be non-null at confirm; after device!! the smart cast lets the later name
        // reads skip the check.
        BleOtaActivity.start(
            activity,
            device!!.mac,
            device.name,
            "",
            deviceType,
            "",
            null,
            null,
            false,
            true,
            device.name
        )
    }

    override fun onCancel() {}
}
