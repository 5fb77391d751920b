/*
 * Captures a device, a size and one HistoryBleBean, and when invoked forwards all three unchanged
 * to the listener's onHistory.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.HistoryBleBean
import com.norvetix.ble.listen.TbBleCallBack

internal class SeHistoryCallback(
    private val device: BleDevice,
    private val size: Int,
    private val historyBleBean: HistoryBleBean
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onHistory(device, size, historyBleBean)
    }

}
