/*
 * Captures a device and its list of festival entries and, when invoked with a listener, forwards
 * that same list to onBaseFestival.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack
import com.norvetix.common.model.Tc51FestivalBean

import java.util.ArrayList

/**
 * 基座节日回调
 */
internal class BaseFestivalCallback(
    private val device: BleDevice,
    private val festivals:ArrayList<Tc51FestivalBean>
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onBaseFestival(device, festivals)
    }
}
