/*
 * Captures a device and its mode data so that applying this function to a callback delivers them
 * through onModeData.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Tc51ModeData
import com.norvetix.ble.listen.TbBleCallBack

internal class NotifyTbDataHandleTC51Mode(val device: BleDevice, val tc51ModeData: Tc51ModeData) : (TbBleCallBack) -> Unit {
    override fun invoke(it: TbBleCallBack) {
        it.onModeData(device,tc51ModeData)
    }
}
