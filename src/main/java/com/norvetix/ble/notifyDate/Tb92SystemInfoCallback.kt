/*
 * Captures a device, a function code string and a Tb92DeviceInfoBean, and on invocation forwards
 * all three in that order to the listener's onSyncSystemInfo.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Tb92DeviceInfoBean
import com.norvetix.ble.listen.TbBleCallBack

internal class Tb92SystemInfoCallback(
    private val device: BleDevice,
    private val functionCode: String,
    private val tb92DeviceInfoBean:Tb92DeviceInfoBean
): (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onSyncSystemInfo(device, functionCode, tb92DeviceInfoBean)
    }

}
