/*
 * Captures a device, a size and a Tb92HistoryBleBean and forwards them to onHistory; the empty
 * variant sends size 0 with a default bean instead.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack
import com.norvetix.common.model.Tb92HistoryBleBean

internal class Tb92HistoryCallback(
    private val device: BleDevice,
    private val size: Int,
    private val tb92HistoryBleBean: Tb92HistoryBleBean
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onHistory(device, size, tb92HistoryBleBean)
    }

}
