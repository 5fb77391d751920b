/*
 * Reports an empty history to a listener: size 0 and a new default Tb92HistoryBleBean built on
 * every invocation.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack
import com.norvetix.common.model.Tb92HistoryBleBean

internal class EmptyTb92HistoryCallback(private val device: BleDevice):(TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onHistory(device, 0, Tb92HistoryBleBean())
    }
}
