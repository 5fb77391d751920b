/*
 * Captures a device, a size and one history bean, and on invocation hands them unchanged to the
 * callback's onHistory method.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack
import com.norvetix.common.model.Tc51HistoryBleBean

internal class NotifyTbDataHandleTc51HistoryInfo(val device: BleDevice, val size: Int, val tc51HistoryBleBean: Tc51HistoryBleBean) : (TbBleCallBack) -> Unit {
    override fun invoke(it: TbBleCallBack) {
        it.onHistory(device, size, tc51HistoryBleBean)
    }
}
