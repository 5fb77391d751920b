/*
 * Listener for HD-series device events, split into unsolicited reports and replies to settings
 * queries. onSyncSystemInfo is overloaded on the bean type, so Kotlin picks the method from the
 * argument's type and implementers must override both.
 */
package com.norvetix.ble.listen

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Hd71DeviceInfoBean
import com.norvetix.ble.entity.HdDeviceInfoBean
import com.norvetix.ble.notifyDate.DevicesVersionData

/**
 * onStandardMode carries the same temperature pair as onWindTemp and the same speed pair as
 * onWindSpeed in one call.
 */
interface HdBleCallBack {
    //--------收到设备主动上报数据---推荐实时页面使用
    //上报基础数据
    fun onSyncSystemInfo(device: BleDevice, hdDeviceInfoBean:HdDeviceInfoBean)
    //上传hd71 基础数据返回
    fun onSyncSystemInfo(device: BleDevice, hd71DeviceInfoBean:Hd71DeviceInfoBean)
    //上报风量
    fun onWindSpeed(device: BleDevice,speedGear:Int,speedValue:Int)
    //上报温特
    fun onWindTemp(device: BleDevice,tempMode:Int,tempValue:Int)
    //上报儿童童锁或护吹状态
    fun onChildOrCareMode(device: BleDevice,workMode:Int,speedGear: Int)


    //--------收到设备返回数据--推荐设置页面使用
    //返回设备版本号
    fun onDeviceVersion(device: BleDevice,devicesVersionData: DevicesVersionData)
    //返回童锁状态
    fun onChildLock(device: BleDevice,lock:Boolean)
    //返回护养提示状态
    fun onNourishRemind(device: BleDevice,time:Int)
    //返回除尘提醒状态
    fun onDustRemind(device: BleDevice,time:Int)
    //返回标准模式状态
    fun onStandardMode(device: BleDevice,tempMode:Int,tempValue:Int,speedGear:Int,speedValue:Int)
    //返回轮吹模式
    fun onCycleMode(device: BleDevice,speedGear:Int, hotWindTemp:Int, hotWindTime:Int, coldWindTemp:Int, coldWindTime:Int)

}
