/*
 * Captures a device and its brush binding data, then on invocation passes both, unchanged, to the
 * listener's onBrushBoundState.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Tc51BrushBindData
import com.norvetix.ble.listen.TbBleCallBack

/**
 * 牙刷绑定状态
 */
internal class BrushBoundStateCallback(
    private val device: BleDevice,
    private val tc51BrushBindData:Tc51BrushBindData
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onBrushBoundState(device, tc51BrushBindData)
    }

}
