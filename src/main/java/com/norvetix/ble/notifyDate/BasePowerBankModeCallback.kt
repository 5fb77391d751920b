/*
 * Delivers a received frame's power-bank-mode flag to a listener.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack

/**
 * 充电宝模式回调
 */
internal class BasePowerBankModeCallback(
    private val device: BleDevice,
    private val data:ByteArray
) : (TbBleCallBack) -> Unit {

    /**
     * The flag is true only when byte 6 equals 0x01, so 0x00 or 0x02 both give false.
     */
    override fun invoke(it: TbBleCallBack) {
        it.onBasePowerBankMode(device,data[6] == 0X01.toByte())
    }
}
