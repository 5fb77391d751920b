/*
 * Holds a device and a raw frame, and when invoked reports byte 6 to onNoticeDeviceCheckState,
 * requiring a seven-byte frame.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack

/**
 * 硬件自检状态回调
 */
internal class NoticeDeviceCheckStateCallback(
    private val device: BleDevice, private val data: ByteArray
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onNoticeDeviceCheckState(device,data[6])
    }
}
