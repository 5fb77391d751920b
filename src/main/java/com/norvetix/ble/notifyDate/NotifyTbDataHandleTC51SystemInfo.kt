/*
 * Holds a device, a function code and a system info bean, and invoking it with a callback forwards
 * all three unchanged to onSyncSystemInfo.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Tc51DeviceInfoBean
import com.norvetix.ble.listen.TbBleCallBack

internal class NotifyTbDataHandleTC51SystemInfo(val device: BleDevice, val functionCode: String, val tc51DeviceInfoBean: Tc51DeviceInfoBean) : (TbBleCallBack) -> Unit {
    override fun invoke(it: TbBleCallBack) {
        it.onSyncSystemInfo(device, functionCode, tc51DeviceInfoBean)
    }
}
