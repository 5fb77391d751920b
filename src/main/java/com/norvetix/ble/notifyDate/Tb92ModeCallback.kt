/*
 * Captures a device and its Tb92ModeData and, when invoked with a listener, forwards both
 * unchanged to onModeData.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Tb92ModeData
import com.norvetix.ble.listen.TbBleCallBack

internal class Tb92ModeCallback(
    private val device: BleDevice,
    private val tb92ModeData: Tb92ModeData
): (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onModeData(device, tb92ModeData)
    }

}
