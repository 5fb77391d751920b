/*
 * Listener for older-protocol device events, split into unsolicited reports and replies such as
 * onModelChange. Both onSyncSystemInfo overloads carry the same data, one as flat arguments and
 * one as a DeviceInfoBean.
 */
package com.norvetix.ble.listen

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.DeviceInfoBean
import com.norvetix.ble.entity.HistoryBleBean

/**
 * The flat overload lists three numbered groups (01 to 03) of angle, amplit and speed, followed by
 * flags and leavel. deviceUDIDInfo and onVersionInfo hand over raw byte lists, which the
 * implementer has to parse. onWriteDeviceStatus defaults state to false, so callers may omit it.
 * Overriding implementations inherit that default and cannot declare their own.
 */
interface OldBleCallBack {
    //--------收到设备主动上报数据---推荐实时页面使用

    //上报设备开启、关闭结果
    fun onDeviceOpenState(device: BleDevice, state: Int)

    //上报基础数据
    fun onSyncSystemInfo(
        device: BleDevice,
        mode: Int,
        time: Int,
        angle01: Int,
        amplit01: Int,
        speed01: Int,
        angle02: Int,
        amplit02: Int,
        speed02: Int,
        angle03: Int,
        amplit03: Int,
        speed03: Int,
        isAirPlane: Boolean,
        leavel: Int,
        isShake: Boolean
    )

    //上报基础数据  两个数据一致 区别在数据类
    fun onSyncSystemInfo(device: BleDevice, deviceInfoBean: DeviceInfoBean)

    //上报设备检测状态
    fun onNoticeDeviceCheckState(device: BleDevice, checkState: Int)

    //上报充电状态
    fun onChargingState(device: BleDevice, state: Int)

    //上报电量
    fun onElectricityInfo(device: BleDevice, leavel: Int)

    //上报中频或高频
    fun onHighFrequencyMode(device: BleDevice, state: Boolean)

    //上报自动匹配
    fun onRecoveryMode(device: BleDevice, state: Boolean)

    //上报udid信息
    fun deviceUDIDInfo(device: BleDevice, list: List<Byte>)

    //上报时间
    fun onDeviceTimeInfo(device: BleDevice,year: Int,month: Int, day: Int, hours: Int, min: Int, sec: Int)

    //上报版本信息
    fun onVersionInfo(device: BleDevice, list: List<Byte>)

    //上报动作检测状态
    fun onWriteDeviceStatus(device: BleDevice, state: Boolean = false)

    //上报旧历史箭头
    fun onLoadHistoryItemInfo(device: BleDevice,size:Int, historyBleBean: HistoryBleBean)

    //--------收到设备返回数据--推荐设置页面使用
    //返回模式更换
    fun onModelChange(device: BleDevice)

}
