/*
 * Keeps a device and a raw frame, and on invoke hands byte 6 to onDeviceOpenState, requiring a
 * frame of seven bytes.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack

internal class DeviceOpenStateCallback(
    private val device: BleDevice,
    private val data:ByteArray
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onDeviceOpenState(device, data[6])
    }
}
