/*
 * Confirming the dialog opens the BLE OTA screen for the found device and its type, and cancelling
 * does nothing.
 */
package com.norvetix.main.device.hd.controls

import com.clj.fastble.data.BleDevice
import com.norvetix.framework.utils.NativeDialogUtils
import com.norvetix.main.ota.BleOtaActivity

internal class Hd71FindOtaDeviceCallback(private val activity: Hd71ControlsActivity, private val device: BleDevice?, private val deviceType: String?) : NativeDialogUtils.DialogCallback {
    override fun onConfirm() {
        // The device must not be null. The name is passed twice.
        BleOtaActivity.start(activity, device!!.mac, device.name, "", deviceType, "", null, null, false,true, device.name)
    }

    override fun onCancel() {}

}
