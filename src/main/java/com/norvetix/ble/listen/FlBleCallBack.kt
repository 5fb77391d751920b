/*
 * Listener for FL-series device events, where each method names the BleDevice that sent the data.
 */
package com.norvetix.ble.listen

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Fl71DeviceInfoBean
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.model.FlTimerBean

interface FlBleCallBack {
    //--------收到设备主动上报数据---推荐实时页面使用
    //上传FL71 基础数据返回  包含主动上报数据和设备查询返回
    fun onSyncSystemInfo(device: BleDevice, functionCode:String,  fl71DeviceInfoBean:Fl71DeviceInfoBean)
    //返回设备版本号
    fun onDeviceVersion(device: BleDevice,devicesVersionData: DevicesVersionData)
    //查询定时列表返回
    fun onTimerList(device: BleDevice,timerList: List<FlTimerBean>)
    //查询添加定时
    fun onTimerAdd(device: BleDevice,success: Boolean)
}
