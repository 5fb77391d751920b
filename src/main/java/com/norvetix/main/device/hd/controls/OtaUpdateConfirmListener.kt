/*
 * Confirming the update popup opens BleOtaActivity with the product code and BleUpdateInfo given
 * at construction. Cancelling does nothing.
 */
package com.norvetix.main.device.hd.controls

import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.main.ota.BleOtaActivity
import kotlin.jvm.internal.Ref

class OtaUpdateConfirmListener(private val activity: CyriTroActivity, private val productCode: Ref.ObjectRef<String>, private val info: BleUpdateInfo) :
    CommPopupListener {

    override fun onConfirm() {
        BleOtaActivity.start(activity,
            productCode.element,
            "",
            info,
            null,
            false,
            false, "")
    }

    override fun onCancel() {
    }
}
