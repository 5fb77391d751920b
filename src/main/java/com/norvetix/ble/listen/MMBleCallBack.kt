/*
 * Listener for MM-series device events, where each callback names the BleDevice it concerns.
 */
package com.norvetix.ble.listen

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.MM61DeviceInfoBean
import com.norvetix.ble.notifyDate.DevicesVersionData

/**
 * backOnOff, upBrightness and upSceneData pass only the device, with no changed values attached.
 */
interface MMBleCallBack {
    //--------收到设备主动上报数据---推荐实时页面使用
    //上传mm基础数据
    fun onSyncSystemInfo(device: BleDevice, mm61DeviceInfoBean:MM61DeviceInfoBean)
    //上传充电状态
    fun onChargingState(device: BleDevice,state:Int)

    //--------收到设备返回数据--推荐设置页面使用
    //返回设备版本号
    fun onDeviceVersion(device: BleDevice,devicesVersionData: DevicesVersionData)

    //上报6个灯打开、关闭
    fun backOnOff(device: BleDevice)

    //上报亮度改变
    fun upBrightness(device: BleDevice)

    //上报灯效改变
    fun upSceneData(device: BleDevice)
}
