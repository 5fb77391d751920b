/*
 * Holds app-wide in-memory device state: a list of device records and a map of per-device settings
 * keyed by MAC. List methods find records by deviceMac or deviceNo and change them in place. Each
 * map setter fetches the ConnectedDeviceInfo for a MAC, creates one if absent, changes one field
 * and stores it back. Getters return 0, false or an empty string when nothing is stored, so reads
 * before any write do not fail.
 */
package com.norvetix.common.manager

import com.norvetix.common.model.ConnectedDeviceInfo
import com.norvetix.common.model.DeviceDetailsBean

object CurrentDevice {
    /**
     * Set by callers; nothing in this object reads or clears these two values.
     */
    var newAddDeviceMac:String? = null
    var newAddDeviceName:String? = null
    var homeDeviceList = arrayListOf<DeviceDetailsBean>()
    /**
     * Keyed by MAC string; an entry appears only when one of the setters below is first called for
     * that MAC.
     */
    var devicesInfoMap = mutableMapOf<String,ConnectedDeviceInfo>()

    /**
     * 移除设备
     */
    fun removeDevice(deviceMac: String) {
        // Stops after the first match, because removing from the list while its iterator keeps
        // going would throw ConcurrentModificationException; later entries with the same MAC stay.
        for (it in homeDeviceList) {
            if (it.deviceMac == deviceMac) {
                homeDeviceList.remove(it)
                break
            }
        }
    }

    /**
     * 更新设备名称
     */
    fun setDeviceName(deviceMac:String,newName:String){
        // Renames every entry with this MAC, not only the first; with no match the list is
        // unchanged.
        homeDeviceList.forEach {
            if (it.deviceMac == deviceMac){
                it.deviceName = newName
            }
        }
    }

    fun getDeviceName(deviceMac:String):String{
        // The first match wins, and an unknown MAC yields an empty string.
        return homeDeviceList.find { it.deviceMac == deviceMac }?.deviceName ?: ""
    }

    /**
     * 更新设备Mac
     */
    fun setDeviceMac(deviceName:String,newMac:String){
        homeDeviceList.forEach {
            // Compares deviceNo with the deviceName argument, then rewrites the MAC of every
            // match.
            if (it.deviceNo == deviceName){
                it.deviceMac = newMac
            }
        }
    }

    /**
     * 设备故障码
     */
    fun setErrorCode(deviceMac: String,errorCode:Int){
        var deviceInfo = devicesInfoMap[deviceMac]
        // A MAC not seen before gets a new ConnectedDeviceInfo, so its other fields keep their
        // ConnectedDeviceInfo defaults.
        if (deviceInfo == null){
            deviceInfo = ConnectedDeviceInfo()
        }
        deviceInfo.errorCode = errorCode
        // Storing back is what adds a new entry; for an existing one it puts the same object in
        // again.
        devicesInfoMap[deviceMac] = deviceInfo
    }
    fun getErrorCode(deviceMac: String):Int{
        // Gives 0 for an unknown MAC, so a caller cannot tell a missing device from error code 0.
        return devicesInfoMap[deviceMac]?.errorCode ?: 0
    }


    /**
     * 是否开启灰尘提醒
     */
    fun setDustRemind(deviceMac: String,showDustRemind:Boolean){
        var deviceInfo = devicesInfoMap[deviceMac]
        if (deviceInfo == null){
            deviceInfo = ConnectedDeviceInfo()
        }
        deviceInfo.showDustRemind = showDustRemind
        devicesInfoMap[deviceMac] = deviceInfo
    }
    fun getDustRemind(deviceMac: String):Boolean{
        // Gives false when no entry exists, the same default as every Boolean getter here.
        return devicesInfoMap[deviceMac]?.showDustRemind ?: false
    }

    /**
     * 灰尘提醒距离
     */
    fun setDustRemindTime(deviceMac: String,remindTime:Int){
        var deviceInfo = devicesInfoMap[deviceMac]
        if (deviceInfo == null){
            deviceInfo = ConnectedDeviceInfo()
        }
        deviceInfo.dustRemindTime = remindTime
        devicesInfoMap[deviceMac] = deviceInfo
    }
    fun getDustRemindTime(deviceMac: String):Int{
        // An unknown MAC reads as 0, the same as a stored time of 0.
        return devicesInfoMap[deviceMac]?.dustRemindTime ?: 0
    }

    /**
     * 是否开启保养提醒
     */
    fun setNourishRemind(deviceMac: String,showNourishRemind:Boolean){
        var deviceInfo = devicesInfoMap[deviceMac]
        if (deviceInfo == null){
            deviceInfo = ConnectedDeviceInfo()
        }
        deviceInfo.showNourishRemind = showNourishRemind
        devicesInfoMap[deviceMac] = deviceInfo
    }
    fun getNourishRemind(deviceMac: String):Boolean{
        return devicesInfoMap[deviceMac]?.showNourishRemind ?: false
    }

    /**
     * 保养提醒距离
     */
    fun setNourishRemindTime(deviceMac: String,remindTime:Int){
        var deviceInfo = devicesInfoMap[deviceMac]
        if (deviceInfo == null){
            deviceInfo = ConnectedDeviceInfo()
        }
        deviceInfo.nourishRemindTime = remindTime
        devicesInfoMap[deviceMac] = deviceInfo
    }
    fun getNourishRemindTime(deviceMac: String):Int{
        return devicesInfoMap[deviceMac]?.nourishRemindTime ?: 0
    }

    /**
     * 刷牙定时器
     */
    fun setBrushingTime(deviceMac: String,brushingTime:Int){
        var deviceInfo = devicesInfoMap[deviceMac]
        if (deviceInfo == null){
            deviceInfo = ConnectedDeviceInfo()
        }
        deviceInfo.brushingTime = brushingTime
        devicesInfoMap[deviceMac] = deviceInfo
    }
    fun getBrushingTime(deviceMac: String):Int{
        return devicesInfoMap[deviceMac]?.brushingTime ?: 0
    }

    /**
     * 极洗模式
     */
    fun setDeepClean(deviceMac: String,deepClean:Boolean){
        var deviceInfo = devicesInfoMap[deviceMac]
        if (deviceInfo == null){
            deviceInfo = ConnectedDeviceInfo()
        }
        deviceInfo.deepClean = deepClean
        devicesInfoMap[deviceMac] = deviceInfo
    }
    fun getDeepClean(deviceMac: String):Boolean{
        return devicesInfoMap[deviceMac]?.deepClean ?: false
    }

    /**
     * 获取光感故障报警
     */
    fun setLightSensingError(deviceMac: String,error:Boolean){
        var deviceInfo = devicesInfoMap[deviceMac]
        if (deviceInfo == null){
            deviceInfo = ConnectedDeviceInfo()
        }
        deviceInfo.lightSensingError = error
        devicesInfoMap[deviceMac] = deviceInfo
    }
    fun getLightSensingError(deviceMac: String):Boolean{
        return devicesInfoMap[deviceMac]?.lightSensingError ?: false
    }

    /**
     * 获取雷达故障报警
     */
    fun setRadarError(deviceMac: String,error:Boolean){
        var deviceInfo = devicesInfoMap[deviceMac]
        if (deviceInfo == null){
            deviceInfo = ConnectedDeviceInfo()
        }
        deviceInfo.radarError = error
        devicesInfoMap[deviceMac] = deviceInfo
    }
    fun getRadarError(deviceMac: String) : Boolean{
        // Like the other getters, this reads without creating an entry, so the map grows only
        // through the setters.
        return devicesInfoMap[deviceMac]?.radarError ?: false
    }



}
