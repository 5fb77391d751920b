/*
 * Implements ScBleCallBack with empty bodies for all three callbacks, so a subclass overrides only
 * the frames it handles.
 */
package com.norvetix.ble.impl

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Sc51DeviceInfoBean
import com.norvetix.ble.listen.ScBleCallBack
import com.norvetix.ble.notifyDate.DevicesVersionData

open class ScBleCallBackImp : ScBleCallBack {
    override fun onSyncSystemInfo(device: BleDevice?, functionCode: String, sc51DeviceInfoBean: Sc51DeviceInfoBean) {
    }

    override fun onDeviceVersion(device: BleDevice?, devicesVersionData: DevicesVersionData) {
    }

    /**
     * Empty, so charging-state frames are ignored unless overridden.
     */
    override fun onChargingState(device: BleDevice?, chargingState: Byte) {
    }
}
