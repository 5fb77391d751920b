/*
 * Listener for events not tied to one device family: scanning, connection changes, faults, device
 * model and firmware upgrade steps.
 */
package com.norvetix.ble.listen

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.notifyDate.DevicesModelData

interface PublicBleCallBack {
    /**
     * This is the only method here without a BleDevice, because it reports scanning as a whole.
     */
    fun onScanState(isScan: Boolean)
    //物理按键连接状态,断开还是连接
    fun onConnectStateChange(device: BleDevice)
    //返回当前mac以及故障信号
    fun onFaultCode(device: BleDevice,faultCode:Int,functionCode: String)
    //返回当前设备型号
    fun onDeviceModel(device: BleDevice,devicesModelData: DevicesModelData)
    //启动升级返回信息
    fun onUpgradeStart(device: BleDevice,state:Int)
    //升级结束返回信息
    fun onUpgradeStop(device: BleDevice,state:Int)
    //升级请求等待
    fun onUpgradeRequest(device: BleDevice,state:Int)
    //请求升级数据
    fun onUpgradeData(device: BleDevice,chunkNum:Int,state:Int)
}
