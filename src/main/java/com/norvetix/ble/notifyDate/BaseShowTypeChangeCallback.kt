/*
 * Holds a device and a raw frame, and on invoke passes byte 6 to onBaseShowTypeChange, so the
 * frame needs at least seven bytes.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack

/**
 * 基座屏显样式变化回调
 */
internal class BaseShowTypeChangeCallback(
    private val device: BleDevice,
    private val data:ByteArray
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onBaseShowTypeChange(device,data[6])
    }
}
