/*
 * Empty default implementation of MMBleCallBack: the class is open and each override does nothing,
 * so a subclass replaces only the callbacks it needs.
 */
package com.norvetix.ble.impl

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.MM61DeviceInfoBean
import com.norvetix.ble.listen.MMBleCallBack
import com.norvetix.ble.notifyDate.DevicesVersionData

open class MMCallBackImp : MMBleCallBack {
    override fun onSyncSystemInfo(
        device: BleDevice?,
        mm61DeviceInfoBean: MM61DeviceInfoBean
    ) {
    }

    override fun onDeviceVersion(device: BleDevice?, devicesVersionData: DevicesVersionData) {
    }

    override fun onChargingState(device: BleDevice?, state: Int) {
    }

    /**
     * These last three callbacks carry only the nullable device and no other payload.
     */
    override fun upSceneData(device: BleDevice?) {
    }

    override fun upBrightness(device: BleDevice?) {
    }

    override fun backOnOff(device: BleDevice?) {
    }
}
