/*
 * Applied to a callback, reports history for the device with a size of 0 and a newly built default
 * bean.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack
import com.norvetix.common.model.Tc51HistoryBleBean

internal class NotifyTbDataHandleTc51HistoryEmpty(val device: BleDevice) : (TbBleCallBack) -> Unit {
    override fun invoke(it: TbBleCallBack) {
        it.onHistory(device, 0, Tc51HistoryBleBean())
    }
}
