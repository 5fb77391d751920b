/*
 * Holds a device and a raw frame, and when invoked passes byte 6 to onElectricityInfo, so the
 * frame needs seven bytes.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack

internal class ElectricityInfoCallback(
    private val device: BleDevice,
    private val data:ByteArray
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onElectricityInfo(device, data[6])
    }

}
