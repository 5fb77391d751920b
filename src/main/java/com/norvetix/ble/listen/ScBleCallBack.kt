package com.norvetix.ble.listen

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Sc51DeviceInfoBean
import com.norvetix.ble.notifyDate.DevicesVersionData

/**
 * Listener of the SC51 water cup's frames, registered with ScDataNotifyManager (all listeners or
 * per MAC); NotifyScData calls it.
 */
interface ScBleCallBack {
    //上传SC51 基础数据返回  包含主动上报数据和设备查询返回
    fun onSyncSystemInfo(device: BleDevice?, functionCode: String, sc51DeviceInfoBean: Sc51DeviceInfoBean)
    //返回设备版本号
    fun onDeviceVersion(device: BleDevice?, devicesVersionData: DevicesVersionData)
    //充电状态
    fun onChargingState(device: BleDevice?, chargingState: Byte)
}
