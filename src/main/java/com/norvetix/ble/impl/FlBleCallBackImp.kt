/*
 * Gives a do-nothing implementation of FlBleCallBack: every override has an empty body, and since
 * the class is open a subclass can override just the events it cares about while the rest are
 * ignored.
 */
package com.norvetix.ble.impl

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Fl71DeviceInfoBean
import com.norvetix.ble.listen.FlBleCallBack
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.model.FlTimerBean

open class FlBleCallBackImp: FlBleCallBack {
    override fun onSyncSystemInfo(
        device: BleDevice?,
        functionCode: String,
        fl71DeviceInfoBean: Fl71DeviceInfoBean
    ) {
    }

    override fun onDeviceVersion(device: BleDevice?, devicesVersionData: DevicesVersionData) {
    }

    override fun onTimerList(device: BleDevice?, timerList: List<FlTimerBean>) {
    }

    override fun onTimerAdd(device: BleDevice?, success: Boolean) {
    }
}
