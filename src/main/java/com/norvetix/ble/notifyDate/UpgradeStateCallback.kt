/*
 * Keeps a device and a raw frame, and when invoked passes byte 6 to onUpgradeState, so the frame
 * must hold seven bytes.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack

/**
 * 固件升级状态回调
 */
internal class UpgradeStateCallback(
    private val device: BleDevice,
    private val data:ByteArray
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onUpgradeState(device, data[6])
    }

}
