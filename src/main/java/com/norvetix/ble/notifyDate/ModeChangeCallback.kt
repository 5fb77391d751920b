/*
 * Keeps a device and a raw frame, and on invoke hands byte 6 to onModeChange, so at least seven
 * bytes are needed.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack

/**
 * 模式变化监听回调
 */
internal class ModeChangeCallback(
    private val device: BleDevice,
    private val data:ByteArray
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onModeChange(device,data[6])
    }
}
