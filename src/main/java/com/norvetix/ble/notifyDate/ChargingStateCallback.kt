/*
 * Holds a device and a raw frame, and when invoked reports byte 6 to onChargingState, so at least
 * seven bytes are required.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack

/**
 * 充电状态变化回调
 */
internal class ChargingStateCallback(
    private val device: BleDevice,
    private val data:ByteArray
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onChargingState(device, data[6])
    }

}
