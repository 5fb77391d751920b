/*
 * Captures a device, a function code and Tc51 base info, and on invocation forwards all three to
 * onSyncSystemInfo, matching the Tb92 call shape.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Tc51BaseInfoBean
import com.norvetix.ble.listen.TbBleCallBack

internal class Tc51BaseSystemInfoCallback(
    private val device: BleDevice,
    private val functionCode: String,
    private val tc51BaseInfoBean: Tc51BaseInfoBean
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onSyncSystemInfo(device, functionCode, tc51BaseInfoBean)
    }
}
