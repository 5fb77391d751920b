/*
 * Captures a device and its DeviceInfoBean and forwards them to onSyncSystemInfo; unlike the Tb92
 * and Tc51 variants, no function code is passed.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.DeviceInfoBean
import com.norvetix.ble.listen.TbBleCallBack

internal class SeSystemInfoCallback(
    private val device: BleDevice,
    private val deviceInfoBean: DeviceInfoBean
): (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onSyncSystemInfo(device, deviceInfoBean)
    }

}
