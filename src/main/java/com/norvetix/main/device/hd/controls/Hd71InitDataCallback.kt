/*
 * On confirm, opens the BLE OTA screen for the activity's current device, using its MAC, number
 * and id from the view model plus the product code and update info captured at construction.
 */
package com.norvetix.main.device.hd.controls

import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.framework.utils.NativeDialogUtils
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel
import com.norvetix.main.ota.BleOtaActivity

import kotlin.jvm.internal.Ref

internal class Hd71InitDataCallback(private val activity: Hd71ControlsActivity, private val productCode: Ref.ObjectRef<String>, private val info: BleUpdateInfo) : NativeDialogUtils.DialogCallback {
    override fun onConfirm() {
        // The code is read from its holder only now, so a value stored after construction still
        // reaches the OTA screen. A missing detail or field throws here.
        BleOtaActivity.start(activity, (activity.mViewModel as ControlHdViewModel).deviceDetailsData.value?.deviceMac!!, (activity.mViewModel as ControlHdViewModel).deviceDetailsData.value?.deviceNo!!,
                (activity.mViewModel as ControlHdViewModel).deviceDetailsData.value?.deviceId!!, productCode.element, "", info, null, false, false, "")
    }

    override fun onCancel() {}
}
