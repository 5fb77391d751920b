/*
 * Carries one pressure sample, its time, state and value, all Int, and forwards them in that order
 * to onPressureMonitor with the device.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack

/**
 * 力曲线状态监听回调
 */
internal class PressureMonitorCallback(
    private val device: BleDevice,
    private val time: Int,
    private val pressureState:Int,
    private val pressureValue:Int
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onPressureMonitor(device,time, pressureState, pressureValue)
    }
}
