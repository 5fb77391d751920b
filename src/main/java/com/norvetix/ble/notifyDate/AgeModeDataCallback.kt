/*
 * Captures a device and its age-mode brushing data so that, when invoked with a listener, it hands
 * both unchanged to onAgeModeData.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Tc51AgeModeData
import com.norvetix.ble.listen.TbBleCallBack

/**
 * 年龄模式刷牙数据回调
 */
internal class AgeModeDataCallback(
    private val device: BleDevice, private val tc51AgeModeData: Tc51AgeModeData
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onAgeModeData(device, tc51AgeModeData)
    }

}
